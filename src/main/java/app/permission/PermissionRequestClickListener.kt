/*
 * Handles clicks in PermissionRequestDialog: action 0 just closes it, and any other action asks
 * for the permission chosen by the dialog's permissionType, 0 for microphone and 1 for camera.
 * When the activity reports that a rationale should be shown, the user is sent to the app settings
 * page instead of the system prompt. In that case the dialog is kept open, so its onResume can
 * check the grant on return. The host activity must be a PermissionActivity.
 */
package app.permission

import android.view.View
import app.analytics.AnalyticsReporter
import app.common.PermissionActivity
import fmp.xpap.fipnede.ui.home.HomeActivity

class PermissionRequestClickListener(
    private val dialog: PermissionRequestDialog,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                // A null or unknown permissionType matches no branch, so the click does nothing.
                when (dialog.permissionType) {
                    0 -> {
                        AnalyticsReporter.logEvent("findmy_av", null)
                        val activity = dialog.requireActivity() as PermissionActivity
                        if (activity.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
                            // Raised before leaving for settings; the dialog's dismiss clears it
                            // again.
                            HomeActivity.ignoreResume = true
                            dialog.startActivity(dialog.createSettingsIntent())
                        } else {
                            // Microphone uses microphonePermissionLauncher, while camera uses
                            // cameraPermissionLauncher.
                            activity.microphonePermissionLauncher.launch("android.permission.RECORD_AUDIO")
                            dialog.dismiss()
                        }
                    }

                    1 -> {
                        AnalyticsReporter.logEvent("findmy_ay", null)
                        val activity = dialog.requireActivity() as PermissionActivity
                        if (activity.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                            HomeActivity.ignoreResume = true
                            dialog.startActivity(dialog.createSettingsIntent())
                        } else {
                            activity.cameraPermissionLauncher.launch("android.permission.CAMERA")
                            dialog.dismiss()
                        }
                    }
                }
            }
        }
    }
}
