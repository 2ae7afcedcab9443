/*
 * Routes analytics events to Firebase Analytics, to TBA, or to both. logEvent sends each event
 * down both paths, and every entry point first turns a null parameter map into an empty one.
 */
package app.analytics

import app.notification.NotificationUtils
import app.referrer.InstallReferrerTracker
import app.common2.AppStorage
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import fmp.xpap.fipnede.track.TbaTrack
import kotlinx.coroutines.launch

object AnalyticsReporter {
    @JvmStatic
    fun logEvent(eventName: String, params: Map<String, Any?>? = null) {
        val eventParams = params ?: emptyMap()

        logEventToFirebase(eventName, eventParams)
        sendToTba(eventName, eventParams)
    }

    /**
     * Just Firebase
     */
    fun logEventMap(eventName: String, params: LinkedHashMap<String, Any?>?) {
        logEventToFirebase(eventName, params ?: emptyMap())
    }

    /**
     * Just TBA
     */
    fun logEventToTba(eventName: String, params: Map<String, Any?>?) {
        sendToTba(eventName, params ?: emptyMap())
    }

    fun logEventToFirebase(eventName: String, params: Map<String, Any?>) {
        // runCatching swallows any failure in the Firebase path, so reporting never throws to the
        // caller. The three user properties are set again before every event.
        runCatching {
            Firebase.analytics.run {
                setUserProperty(
                    "findmy_aa",
                    InstallReferrerTracker.resolveSourceLabel()
                )
                setUserProperty(
                    "findmy_ab",
                    NotificationUtils.openedFromNotification.toString()
                )
                setUserProperty(
                    "findmy_yichang",
                    AppStorage.commonStore.decodeBool("isNormalUser", true).toString()
                )
                logEvent(eventName, BundleConverter.toBundle(params))
            }
        }
    }

    fun sendToTba(eventName: String, params: Map<String, Any?>) {
        val tbaParams = when (eventName) {
            "_AdEvent", "_InstallEvent", "_SessionEvent" -> params
            else -> {
                // Keys of ordinary events get a suffix: for example, "screen" becomes
                // "screen~pair". The three underscore events listed above keep their keys
                // unchanged.
                params.mapKeys { (k, _) -> "$k~pair" }
            }
        }

        // Sending is fire-and-forget: it runs in TbaTrack.scope, and the callback ignores the
        // upload result.
        TbaTrack.scope.launch {
            TrackEventJob(eventName, tbaParams) { result: Boolean ->
                // 上传结果无需处理
            }
        }
    }
}
