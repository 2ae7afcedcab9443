package app.audio

import android.media.AudioRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.math.max
import kotlin.math.min

internal class SamplingLoop (
    val recorder: AudioRecord,
    val owner: AudioMonitor
) {
    private lateinit var buffer: ShortArray
    private var windowStart: Long = 0L
    private var minLevel: Double = 0.0
    suspend fun sample( scope: CoroutineScope ){

        // The size is a byte count, so this short buffer holds twice the minimum number of bytes.
        buffer = ShortArray( AudioMonitor.bufferSize )


        recorder.startRecording()

        windowStart = System.currentTimeMillis()
        minLevel = Double.MAX_VALUE

        // Levels from the first 1.5 s after recording starts are not measured.
        kotlinx.coroutines.delay(1500)

        minLevel = Double.MAX_VALUE
        var maxLevel = 0.0
        while (scope.isActive) {
            var exception: java.lang.Exception? = null
            var now = 0L
            try {
                val bufferReadResult: Int = recorder.read(buffer, 0, buffer.size)
                var sumLevel = 0L
                // Only the samples read count; a negative read (an error code) throws in take() and
                // takes the failure path below.
                for (s in buffer.take(bufferReadResult)) {
                    // Short times Short gives an Int; the largest square, 32768², is 1,073,741,824
                    // and still fits.
                    sumLevel += (s * s).toLong()
                }
                // Level in dB from the summed squares over the samples read; silence or an empty read
                // counts as 0 dB, not -Infinity or NaN.
                val level = if (sumLevel == 0L) 0.0 else 10 * kotlin.math.log10(sumLevel.toDouble() / bufferReadResult.toDouble())
                // A buffer of constant 1000 gives 10·log10(1,000,000) = 60 dB; max starts at 0.0,
                // so quieter windows report 0.
                maxLevel = max(level, maxLevel)
                minLevel = min(level, minLevel)
                now = System.currentTimeMillis()
            } catch (e: Exception) {
                exception = e
            }
            if (exception == null) {
                try {
                    // Report the extremes once every 300 ms, then start a new window
                    if (now - windowStart > 300) {
                        owner.listener.onLevel(maxLevel, minLevel)
                        windowStart = now
                        maxLevel = 0.0
                        minLevel = Double.MAX_VALUE
                    }
                } catch (e: Exception) {
                    exception = e
                    // The window restarts even when the listener throws, so stale extremes are not
                    // sent again.
                    windowStart = now
                    maxLevel = 0.0
                    minLevel = Double.MAX_VALUE
                }
            }
            if (exception != null) {
                exception.printStackTrace()
                // Any failure reports 0.0 for both levels; an exception thrown by this call leaves
                // the loop.
                owner.listener.onLevel(0.0, 0.0)
            }
        }
    }
}
