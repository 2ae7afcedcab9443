package app.common

import androidx.activity.result.ActivityResultCallback
import app.analytics.AnalyticsReporter
import fmp.xpap.fipnede.ui.home.HomeActivity

/**
 * resultType picks the branch: 0 from the camera launcher, 1 from the microphone launcher, and
 * any other value requires owner to be a HomeActivity.
 */
class PermissionResultCallback(
    private val owner: PermissionActivity,
    private val resultType: Int
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        when (resultType) {
            0 -> {
                if (result) {
                    AnalyticsReporter.logEvent("findmy_az", null)
                }
                // Called on denial too, so flashlightEnabled always mirrors the latest grant result.
                owner.onCameraPermissionResult(result)
            }
            1 -> {
                if (result) {
                    AnalyticsReporter.logEvent("findmy_aw", null)
                }
                owner.onMicrophonePermissionResult(result)
            }
            else -> {
                // Throws ClassCastException if owner is not a HomeActivity.
                val activity = owner as HomeActivity

                if (result) {
                    AnalyticsReporter.logEvent("findmy_aw", null)
                    // AdViewModel holds no sensor start; HomeActivity's step 0 (microphone granted)
                    // is that same touch of its view model.
                    activity.onPermissionStep(0)
                }
            }
        }
    }
}
