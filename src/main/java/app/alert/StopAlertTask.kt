/*
 * Tears down an alert when its Timer fires. On the controller's main-thread scope, and while
 * holding its mutex, it cancels the alert job, turns the torch off for the stored camera id and
 * cancels vibration. It then cancels the timer, stops and releases the media player on a
 * background dispatcher, and clears the running flag. The torch, vibration and player steps each
 * catch their own exceptions, so a failure in one does not skip the others.
 */
package app.alert

import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Timer task that stops all alert activity: flash, vibration, and sound.
 */
class StopAlertTask(
    private val owner: AlertController,
    private val context: Context,
) : TimerTask() {

    override fun run() {
        // launch returns at once, so onDone below runs on the timer thread, possibly before the
        // cleanup in this coroutine has finished.
        owner.scope.launch {
            owner.mutex.withLock {
                // Cancel the running job
                owner.job?.cancel()

                // Turn off flash
                try {
                    val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                    cameraManager.setTorchMode(owner.cameraId, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Cancel any active vibration
                try {
                    // Android 12 (API 31) and later cancel vibration through VibratorManager;
                    // older versions use the deprecated Vibrator service.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val vm = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                        vm.cancel()
                    } else {
                        @Suppress("DEPRECATION")
                        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        v.cancel()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Stop the timer
                owner.timer?.cancel()

                // Stop and release the sound player
                withContext(Dispatchers.Default) {
                    owner.player?.mediaPlayer?.let { mp ->
                        try {
                            // The inner try means release is still attempted when stop throws, for
                            // example on a player that was never started.
                            try {
                                mp.stop()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            mp.release()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Clearing the player reference means a later run finds no player and skips
                    // stop and release.
                    owner.player = null
                }

                // Mark the alert as stopped
                owner.alertRunning.value = false
            }
        }

        // Trigger the done callback
        owner.onDone()
    }
}
