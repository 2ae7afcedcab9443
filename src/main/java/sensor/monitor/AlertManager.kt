/*
 * Starts and stops the alert that the sensor listeners in this package raise. sendAlert copies the
 * current SoundState settings into a PlayConfig and launches an AlertPlaybackJob on the shared
 * controller's scope. stopAlert launches a StopAlertTask on that same scope. Both read
 * AppContextHolder.appContext, so it must be set before either is called.
 */
package sensor.monitor

import app.alert.AlertController
import app.alert.AlertPlaybackJob
import app.alert.PlayConfig
import app.alert.StopAlertTask
import app.common.SoundState
import app.context.AppContextHolder
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object AlertManager {

    @JvmField
    val controller = AlertController()

    fun sendAlert() {

        val context = AppContextHolder.appContext

        // No event sound is used unless soundEnabled is true.
        val audioRes: Int? = if (!SoundState.soundEnabled.value) {
            null
        } else {
            // runBlocking holds the calling thread until the DataStore read finishes. Callers such
            // as sensor callbacks wait on storage when sound is on.
            val selectedTag = runBlocking { loadSoundTag() }
            SoundState.soundResourceFor(selectedTag)
        }

        val config = PlayConfig(
            soundRawInt = audioRes,
            enableFlashLight = SoundState.flashlightEnabled.value,
            flashlightType = SoundState.flashlightMode.value,
            enableVibration = SoundState.vibrationEnabled.value,
            vibrationType = SoundState.vibrationMode.value,
            volume = SoundState.volumeLevel.value,
            duration = SoundState.ringDurationMs.value
        )

        controller.scope.launch { with(AlertPlaybackJob(controller, config, context)) { invoke() } }
    }

    fun stopAlert() {
        val context = AppContextHolder.appContext
        controller.scope.launch { StopAlertTask(controller, context).run() }
    }
}
