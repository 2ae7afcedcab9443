/*
 * Base activity that registers camera and microphone permission launchers and routes their results
 * to overridable hooks, where the camera result sets the shared flashlight flag.
 */
package app.common

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

abstract class PermissionActivity : BaseActivity() {

    /**
     * Registering in a field initializer happens at construction, before the activity starts, as
     * the Activity Result API requires, and the 0 tag routes results to onCameraPermissionResult.
     */
    val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionResultCallback(this, 0)
        )

    val microphonePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionResultCallback(this, 1)
        )

    /**
     * Step 0 acts as if microphone permission was granted, and step 1 turns the flashlight on
     * without a request. Other steps do nothing.
     */
    open fun onPermissionStep(step: Int) {
        when (step) {
            0 -> onMicrophonePermissionResult(true)
            1 -> SoundState.flashlightEnabled.value = true
        }
    }

    open fun onCameraPermissionResult(granted: Boolean) {
        SoundState.flashlightEnabled.value = granted
    }

    open fun onMicrophonePermissionResult(granted: Boolean) {}
}
