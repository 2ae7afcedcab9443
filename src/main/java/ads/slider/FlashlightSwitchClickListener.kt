package ads.slider

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import app.analytics.ClickTracker
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.common.SoundState
import app.permission.PermissionRequestDialog

/**
 * The flashlight switch: turns the flash alarm off, or on when the camera may be used; without the
 * camera permission it asks for it (type 1), and the grant turns it on (HomeActivity.onPermissionStep).
 */
class FlashlightSwitchClickListener(private val fragment: SettingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val state = SoundState.flashlightEnabled
        if (!state.value && ContextCompat.checkSelfPermission(
                fragment.requireContext(), Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionRequestDialog().apply { arguments = bundleOf("type" to 1) }
                .show(fragment.parentFragmentManager, "Permission")
            return
        }
        state.value = !state.value
        ClickTracker.track("find", if (state.value) 1 else 2, "findmy_as")
    }
}
