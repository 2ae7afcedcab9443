/*
 * Starts one alert: it turns on the flashlight, vibration and a raw sound, and schedules a timer
 * that runs StopAlertTask, all according to a PlayConfig. The work runs under the
 * AlertController's mutex. The controller's alertRunning flag blocks a second start, and the
 * controller keeps the camera id, blink job, player and timer so that other code can stop them.
 * The flashlight, vibration and volume steps each catch their own exceptions, so a failure in one
 * does not stop the steps after it. Sound playback runs on Dispatchers.Default while the mutex is
 * still held.
 */
package app.alert

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.os.Build
import android.os.CombinedVibration
import android.os.Vibrator
import android.os.VibratorManager
import app.common2.AudioPlayerHolder
import app.common2.RestartOnCompletionListener
import android.os.VibrationEffect
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class AlertPlaybackJob(
    private val state: AlertController,
    private val playConfig: PlayConfig,
    private val appContext: Context
) {
    /**
     * Declared as a CoroutineScope extension so that the blink coroutine started by launch belongs
     * to the caller's scope and keeps running after this call returns.
     */
    suspend operator fun CoroutineScope.invoke() {
        state.mutex.withLock {
            // The flag is checked and set under the mutex, so only one caller starts playback
            // until alertRunning is cleared.
            if (!state.alertRunning.value) {
                state.alertRunning.value = true

                if (playConfig.enableFlashLight) {
                    try {
                        if (appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) &&
                            appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                            val manager = appContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                            // Uses the first camera and stores its id in the controller, where the
                            // blinker reads it. An empty id list throws, the catch below handles
                            // it, and the flashlight is skipped.
                            state.cameraId = manager.cameraIdList[0]
                            // Type 1 blinks the torch; any other value turns it on steadily.
                            if (playConfig.flashlightType == 1) {
                                // The job is kept in the controller so that the blink loop can be
                                // cancelled.
                                state.job = launch(Dispatchers.Default) {
                                    with(FlashlightBlinker(manager, state)) {
                                        blink()
                                    }
                                }
                            } else {
                                manager.setTorchMode(state.cameraId, true)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (playConfig.enableVibration) {
                    try {
                        // Type 0 waits 0 ms and vibrates for 1000 ms; any other type waits 300 ms
                        // and vibrates for 500 ms. Repeat index 0 loops the whole pattern until it
                        // is cancelled.
                        val pattern = if (playConfig.vibrationType == 0)
                            longArrayOf(0, 1000)
                        else
                            longArrayOf(300, 500)

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            val vibratorManager = appContext.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                            // Cancels any running vibration before the new looping one starts.
                            vibratorManager.cancel()
                            val combinedVibration = CombinedVibration.createParallel(VibrationEffect.createWaveform(pattern, 0))
                            vibratorManager.vibrate(combinedVibration)
                        } else {
                            val vibrator = appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                            if (vibrator.hasVibrator()) {
                                vibrator.cancel()
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0))
                                } else {
                                    @Suppress("DEPRECATION")
                                    vibrator.vibrate(pattern, 0)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                playConfig.soundRawInt?.let { soundId ->
                    if (playConfig.volume >= 0.0) {
                        try {
                            val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                            val maxStreamVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (maxStreamVolume * playConfig.volume).toInt(), 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // play returns once start has been called, because MediaPlayer keeps playing
                    // asynchronously, so the mutex is not held for the whole sound.
                    withContext(Dispatchers.Default) {
                        RawSoundPlayer(state, appContext, soundId).play()
                    }
                }

                if (playConfig.duration > 0) {
                    // Cancels any earlier timer so that only one stop task stays scheduled.
                    state.timer?.cancel()
                    val timer = Timer()
                    state.timer = timer
                    // The delay and the period both equal the duration: StopAlertTask first runs
                    // after duration ms and repeats at that interval until the timer is cancelled.
                    timer.schedule(StopAlertTask(state, appContext), playConfig.duration, playConfig.duration)
                }
            }
        }
    }

    private class FlashlightBlinker(
        private val manager: CameraManager,
        private val state: AlertController
    ) {
        /**
         * Each cycle lasts 800 ms, with the torch on for 500 ms and off for 300 ms. Cancelling the
         * job stops the loop at the next isActive check or during a delay.
         */
        suspend fun CoroutineScope.blink() {
            while (isActive) {
                manager.setTorchMode(state.cameraId, true)
                delay(500L)
                manager.setTorchMode(state.cameraId, false)
                delay(300L)
            }
        }
    }

    private class RawSoundPlayer(
        private val state: AlertController,
        private val context: Context,
        private val soundId: Int
    ) {
        fun play() {
            val player = AudioPlayerHolder()
            // The player is stored before the resource is opened, so the controller holds it even
            // if opening fails and play returns early.
            state.player = player
            val mediaPlayer = player.mediaPlayer
            val openRawResourceFd = try {
                context.resources.openRawResourceFd(soundId)
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

            try {
                // use closes the descriptor after setDataSource has taken it.
                openRawResourceFd.use { mediaPlayer.setDataSource(it) }
                mediaPlayer.setOnCompletionListener(RestartOnCompletionListener())
                // prepare is synchronous and has to finish before start.
                mediaPlayer.prepare()
                // The player plays at full volume, so loudness depends on the stream volume set
                // earlier.
                mediaPlayer.setVolume(1.0f, 1.0f)
                mediaPlayer.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
