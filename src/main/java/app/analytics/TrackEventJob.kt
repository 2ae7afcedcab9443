/*
 * Hands one event to TbaTrack.track, stamping it with a fresh random UUID and the current
 * wall-clock time in milliseconds.
 */
package app.analytics

import fmp.xpap.fipnede.track.TbaTrack
import java.util.UUID

object TrackEventJob {
    suspend operator fun invoke(
        eventName: String,
        params: Map<String, Any?>,
        callback: suspend (Boolean) -> Unit
    ) {
        // 事件的唯一标识，由UUID.randomUUID()生成
        val eventId = UUID.randomUUID().toString()

        TbaTrack.track(
            eventId,
            System.currentTimeMillis(),
            eventName,
            params, callback
        )
    }
}
