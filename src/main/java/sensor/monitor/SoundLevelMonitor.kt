package sensor.monitor

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import app.audio.AudioMonitor
import app.audio.SamplingLoop
import app.common.SoundState
import kotlinx.coroutines.launch

object SoundLevelMonitor {

    @JvmField
    internal var audioMonitor: AudioMonitor? = null

    fun startMonitoring() {

        // Any earlier monitor is stopped and its alert silenced before it is replaced.
        audioMonitor?.let {
            it.stopRecording()
            AlertManager.stopAlert()
            SoundState.clapProtectionOn.value = false
        }

        val listener = object : AudioMonitor.Listener {

            override fun onLevel(levelDb: Double, thresholdDb: Double) {

                // The +20 on both sides cancels, so this fires when the level exceeds the
                // threshold by more than clapSensitivity * 30. For example, with clapSensitivity 1 the
                // level must be over 30 dB above the threshold.
                val trigger =
                    levelDb - thresholdDb + 20 >
                            (SoundState.clapSensitivity.value * 30) + 20

                if (trigger) {
                    AlertManager.sendAlert()
                }
            }

            override fun onError(error: Exception) {
            }
        }

        val monitor = AudioMonitor(listener)
        audioMonitor = monitor

        monitor.stopRecording()

        val audioRecord: AudioRecord
        try {
            // Records from the microphone at 8000 Hz with 16-bit PCM samples.
            audioRecord = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                8_000,
                AudioFormat.CHANNEL_IN_DEFAULT,
                AudioFormat.ENCODING_PCM_16BIT,
                AudioMonitor.bufferSize
            )
            monitor.recorder = audioRecord
        } catch (e: Exception) {
            e.printStackTrace()
            monitor.listener.onError(e)
            // No recorder means no monitoring, so the protection shows as off.
            SoundState.clapProtectionOn.value = false
            return
        }

        // sampling runs in the monitor's own scope
        monitor.job = monitor.scope.launch { SamplingLoop(audioRecord, monitor).sample(this) }

        SoundState.clapProtectionOn.value = true
    }
}
