/*
 * Shows a full-screen dialog asking for microphone or camera access, chosen by the int "type"
 * argument. onCreateView checks the layout and builds the binding. onViewCreated reads the type,
 * fills the label and wires both click listeners, and PermissionRequestClickListener then launches
 * the system prompt or the settings page. On each resume the dialog rechecks the permission, so a
 * grant made in settings is noticed on return, reported through onPermissionStep and followed by
 * dismiss.
 */
package app.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsReporter
import app.binding.ButtonIconTextBinding
import app.common.PermissionActivity
import com.google.android.material.button.MaterialButton
import fmp.xpap.fipnede.ui.home.HomeActivity
import jfmapo.findphone.com.R

class PermissionRequestDialog : DialogFragment() {

    /**
     * Set only when onCreateView finds every required view and cleared in onDestroyView, so it is
     * non-null only between those two calls.
     */
    var binding: ButtonIconTextBinding? = null

    /**
     * 0 means microphone and 1 camera; it stays null until onViewCreated reads the arguments.
     */
    var permissionType: Int? = null

    /**
     * Targets this app's system details page, built from the current context's package name;
     * requireContext throws if the fragment is detached.
     */
    fun createSettingsIntent(): Intent {
        return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:${requireContext().packageName}")
        }
    }

    /**
     * super.dismiss runs only while a fragment manager is attached, but ignoreResume is cleared on
     * every call, undoing the flag the click listener raises before opening settings.
     */
    override fun dismiss() {
        if (fragmentManager != null) {
            super.dismiss()
        }
        HomeActivity.ignoreResume = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FMP_TransparentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val root = inflater.inflate(R.layout.fmp_permission_request_dialog, container, false)
        // Id of the first required view that turns out to be missing
        var missingId = R.id.btn_request
        val requestButton = ViewBindings.findChildViewById<MaterialButton>(root, R.id.btn_request)
        if (requestButton != null) {
            missingId = R.id.container
            if (ViewBindings.findChildViewById<LinearLayout>(root, R.id.container) != null) {
                missingId = R.id.imageView
                val iconView = ViewBindings.findChildViewById<ImageView>(root, R.id.imageView)
                if (iconView != null) {
                    missingId = R.id.imageView2
                    if (ViewBindings.findChildViewById<ImageView>(root, R.id.imageView2) != null) {
                        missingId = R.id.tv_permission
                        val labelView = ViewBindings.findChildViewById<TextView>(root, R.id.tv_permission)
                        if (labelView != null) {
                            missingId = R.id.tv_request
                            if (ViewBindings.findChildViewById<TextView>(root, R.id.tv_request) != null) {
                                missingId = R.id.tv_request_tip
                                // container, imageView2, tv_request and tv_request_tip are only
                                // checked for presence; the binding keeps the root, request
                                // button, first image and permission label.
                                if (ViewBindings.findChildViewById<TextView>(root, R.id.tv_request_tip) != null) {
                                    // The cast requires the inflated root to be a
                                    // ConstraintLayout.
                                    val layout = root as ConstraintLayout
                                    binding = ButtonIconTextBinding(
                                        layout,
                                        requestButton,
                                        iconView,
                                        labelView
                                    )
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }

        val resName = root.resources.getResourceName(missingId)

        throw NullPointerException("Missing required view with ID: ${resName}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so nothing holds the destroyed view tree.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Only a granted permission acts here; a still-denied one leaves the dialog open, and
        // types other than 0 and 1 do nothing.
        if (permissionType == 0) {
            if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                AnalyticsReporter.logEvent("findmy_aw", null)
                val activity = requireActivity() as PermissionActivity
                activity.onPermissionStep(permissionType!!)
                dismiss()
            }
        } else if (permissionType == 1) {
            if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                AnalyticsReporter.logEvent("findmy_az", null)
                val activity = requireActivity() as PermissionActivity
                activity.onPermissionStep(permissionType!!)
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Sizes the window to the whole display in pixels, centred; on a 1080 by 2400 screen the
        // window is 1080 by 2400.
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            val lp = dialog.window!!.attributes
            lp.width = width
            lp.height = height
            lp.gravity = Gravity.CENTER
            window?.setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // getInt returns 0 when the key is missing, so null comes only from absent arguments, and
        // a bundle without "type" shows the microphone request.
        permissionType = arguments?.getInt("type")
        if (permissionType == null) {
            dismiss()
            return
        }
        // Relies on onCreateView having built the binding, since that method either does so or
        // throws.
        val binding = this.binding!!

        // This view acts as a close control: action 0 only dismisses.
        binding.iconView.setOnClickListener(
            PermissionRequestClickListener(
                this,
                0
            )
        )
        if (permissionType == 0) {
            AnalyticsReporter.logEvent("findmy_au", null)
            binding.labelView.text = getString(R.string.fmp_request_permission_mic)
            val icon: Drawable? = ResourcesCompat.getDrawable(
                resources,
                R.drawable.fmp_permission_mic,
                requireContext().theme
            )
            binding.labelView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                icon,
                null,
                null,
                null
            )
        } else {
            // Only types 0 and 1 set a label and icon; any other type keeps the layout's own text.
            val startType = permissionType
            if (startType != null && startType == 1) {
                AnalyticsReporter.logEvent("findmy_ax", null)
                binding.labelView.text = getString(R.string.fmp_request_permission_camera)
                val icon: Drawable? = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.fmp_permission_camera,
                    requireContext().theme
                )
                binding.labelView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    icon,
                    null,
                    null,
                    null
                )
            }
        }

        // Action 1 starts the request for the type read above.
        binding.actionButton.setOnClickListener(
            PermissionRequestClickListener(this, 1)
        )
    }
}
