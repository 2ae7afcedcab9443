package fmp.xpap.fipnede.ui.protection

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import ads.callbacks.ClapEnableAction
import app.analytics.ClickTracker
import app.permission.PermissionRequestDialog
import kotlin.Unit

/**
 * Enabled is captured when the action is built. True queues a request through closeAction, and
 * false first checks microphone permission.
 */
class ClapSwitchClick(
    private val enabled: Boolean,
    private val activity: ClapProtectionActivity,
) : Function0<Unit> {

    override fun invoke() {
        if (enabled) {
            activity.apply {
                ClickTracker.track("find", 1, "findmy_qx")
                // The request is stored, not invoked here. Whoever observes closeAction decides
                // when it runs.
                closeAction.value = ClapOffRequest(this)
            }
        } else {
            activity.apply {
                ClickTracker.track("find", 1, "findmy_jh")
                // If RECORD_AUDIO is not granted, the permission dialog is shown instead and
                // closeAction stays unchanged.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    closeAction.value = ClapEnableAction(this)
                } else {
                    PermissionRequestDialog().apply {
                        arguments = bundleOf("type" to 0)
                    }.show(supportFragmentManager, "Permission")
                }
            }
        }
    }
}
