/*
 * Provides a listener, a shared coroutine scope and slots for the running job and recorder.
 * stopRecording cancels the job, then stops and releases the recorder, and always clears the
 * recorder reference. SamplingLoop sizes its buffer from bufferSize and reports levels through the
 * listener.
 */
package app.audio

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

@SuppressLint("MissingPermission")
internal class AudioMonitor (
    val listener: Listener
) {
    companion object {
        // 8000 Hz, default channel, 16-bit PCM
        val bufferSize: Int = AudioRecord.getMinBufferSize(
            8000, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT
        )
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope, and
     * LoggingExceptionHandler logs any uncaught exceptions.
     */
    internal val scope = CoroutineScope(Dispatchers.Default + SupervisorJob() + LoggingExceptionHandler())

    internal var job: Job? = null
    internal var recorder: AudioRecord? = null

    fun stopRecording() {
        try {
            job?.cancel()
            // If the recorder is null this is skipped. stop() runs before release().
            recorder?.run {
                stop()
                release()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            // This runs in finally, so the reference is cleared even when stop or release throws.
            recorder = null
        }
    }

    interface Listener {
        fun onError(e: java.lang.Exception)
        fun onLevel(maxLevel: Double, minLevel: Double)
    }
}
