package app.permission

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.CardButtonsBinding
import jfmapo.findphone.com.R

/**
 * The notification-permission card: Allow (fmp_notifi_allow) asks for POST_NOTIFICATIONS or opens
 * the app settings, Later closes (PermissionDialogButtonListener 1 / 0). The dashboard's first-apply
 * prompt shows it without arguments; the notifications-off bar passes "showUi" = false.
 */
class PermissionDialogHost : DialogFragment() {
    var onDismiss: () -> Unit = {}

    /** True for the dashboard's own prompt: Allow then also logs findmy_sb. */
    val soundRequested: Boolean
        get() = arguments?.getBoolean("showUi", true) ?: true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FMP_TransparentDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CardButtonsBinding.inflate(inflater)
        binding.confirmButton.setOnClickListener(PermissionDialogButtonListener(this, 1))
        binding.cancelButton.setOnClickListener(PermissionDialogButtonListener(this, 0))
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss.invoke()
    }
}
