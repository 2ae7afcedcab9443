package app.common

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

abstract class PermissionActivity : BaseActivity() {

    /**
     * Registered during construction because registerForActivityResult must run before the
     * activity reaches STARTED.
     */
    val firstPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionResultCallback(this, 0)
        )

    val secondPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionResultCallback(this, 1)
        )

    /**
     * Step 0 acts as if background permission was granted, and step 1 turns ringing on without a
     * request. Other steps do nothing.
     */
    open fun onPermissionStep(step: Int) {
        when (step) {
            0 -> onBackgroundPermissionResult(true)
            1 -> SoundState.flashlightEnabled.value = true
        }
    }

    open fun setRingingState(granted: Boolean) {
        SoundState.flashlightEnabled.value = granted
    }

    open fun onBackgroundPermissionResult(granted: Boolean) {}
}
