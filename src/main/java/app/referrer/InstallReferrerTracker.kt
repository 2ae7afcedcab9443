/*
 * Fetches the install referrer with up to three timed attempts, stores it through AppStorage, and
 * logs analytics events for how long that took and which source keyword the referrer contains. It
 * then sends an install event built from the referrer details, user agent, ad-tracking flag and
 * package times. startTimeMillis carries the fetch start time into the timing event. The callback
 * gets true when a referrer was already stored and false after a fresh fetch. If every attempt
 * fails, fetchReferrerWithRetry returns without invoking the callback.
 */
package app.referrer

import android.os.Build
import android.webkit.WebSettings
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import fmp.xpap.fipnede.app.ReferrerStoredCallback
import app.analytics.AnalyticsReporter
import app.common2.AppStorage
import app.common2.PackageFirstInstallTime
import app.common2.PackageLastUpdateTime
import app.common2.PackageInfoLoader.withPackageInfo
import app.common2.RefStrWriter
import app.context.AppContextHolder
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.math.max
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

object InstallReferrerTracker {

    // Tracking for the time spent
    @JvmField
    var startTimeMillis: Long = 0L

    @JvmField
    val sourceKeywords =
        arrayOf("fb4a", "gclid", "not%20set", "not set", "youtubeads", "bytedance", "adjust", "unityads", "ig4a")

    @JvmStatic
    fun resolveSourceLabel(): String {
        val source = AppStorage.getRefStr()
        // Branch order decides overlaps: a referrer containing both "gclid" and "fb4a" maps to
        // "gg". A null stored value means nothing is stored yet, and the text "null" is returned
        // when no keyword matches.
        return when {
            source == null -> "before"
            source.containsIgnoreCase("gclid") || source.containsIgnoreCase("not%20set") ||
                    source.containsIgnoreCase("not set") || source.containsIgnoreCase("youtubeads") -> "gg"

            source.containsIgnoreCase("fb4a") || source.containsIgnoreCase("ig4a") -> "fb"
            source.containsIgnoreCase("organic") -> "organic"
            source.containsIgnoreCase("mintegral") -> "mintegral"
            source.containsIgnoreCase("inmobi") -> "inmobi"
            source.containsIgnoreCase("bytedance") -> "tt"
            source.containsIgnoreCase("unityads") -> "unity"
            source.containsIgnoreCase("adjust") -> "adj"
            else -> "null"
        }
    }

    /**
     * Returns at once with true when a referrer is already stored, so a second call never fetches
     * again.
     */
    suspend fun fetchReferrerWithRetry(callback: ReferrerStoredCallback) {
        if (AppStorage.getRefStr() != null) {
            callback.invoke(true)
            return
        }

        // Record the start time
        startTimeMillis = System.currentTimeMillis()
        var referrerResult: ReferrerDetails? = null

        // Each attempt is capped at 7 seconds, and withTimeout's cancellation is caught below like
        // any other failure. A 2-second pause follows every empty result, including the third, so
        // the worst case is about 27 seconds.
        for (attempt in 0 until 3) {
            referrerResult = try {
                withTimeout(7.seconds) {
                    FetchReferrer().fetch()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            if (referrerResult != null) break
            delay(2000L)
        }

        val referrerDetails = referrerResult ?: return

        // A null referrer is stored as an empty string, so later reads no longer see null and
        // resolveSourceLabel falls through to "null".
        val refValue = referrerDetails.installReferrer ?: ""
        // Store the referrer string
        val store: DataStore<Preferences> = AppStorage.getCloakDataStore(AppContextHolder.appContext)
        val writer = RefStrWriter(refValue)
        // runBlocking waits for the edit to finish, so the read-back below runs after the write.
        runBlocking {
            store.edit { preferences -> writer(preferences) }
        }

        val endTimeMillis = System.currentTimeMillis()
        // Integer division truncates and max keeps at least 1. For example, 400 ms gives 0 and is
        // raised to 1, while 7,900 ms gives 7.
        val timeSpentSeconds = max((endTimeMillis - startTimeMillis) / 1000, 1)
        // Log the time event
        val timeParams = mapOf(
            "find" to timeSpentSeconds
        )
        AnalyticsReporter.logEvent("findmy_bf", timeParams)

        // Both values are read back from storage rather than taken from refValue.
        val source = AppStorage.getRefStr().orEmpty()
        val currentRef = AppStorage.getRefStr()
        val isMatched =
            sourceKeywords.any { keyword -> currentRef?.containsIgnoreCase(keyword) == true }
        if (isMatched) {
            val sourceParams = mutableMapOf<String, Any>()
            // The first matching keyword in this order sets the code. For example,
            // "gclid…bytedance" gives 2, not 6.
            when {
                source.containsIgnoreCase("fb4a") -> sourceParams["find"] = 1
                source.containsIgnoreCase("gclid") -> sourceParams["find"] = 2
                source.containsIgnoreCase("not%20set") -> sourceParams["find"] = 3
                source.containsIgnoreCase("not set") -> sourceParams["find"] = 4
                source.containsIgnoreCase("youtubeads") -> sourceParams["find"] = 5
                source.containsIgnoreCase("bytedance") -> sourceParams["find"] = 6
                source.containsIgnoreCase("unityads") -> sourceParams["find"] = 7
                source.containsIgnoreCase("adjust") -> sourceParams["find"] = 8
                source.containsIgnoreCase("ig4a") -> sourceParams["find"] = 9
                else -> sourceParams["find"] = 10
            }
            AnalyticsReporter.logEvent("findmy_bg", sourceParams)
        } else {
            val sourceParams = mutableMapOf<String, Any>()
            // An empty referrer has no "organic" and reports 2.
            if (source.containsIgnoreCase("organic")) sourceParams["find"] = 1
            else sourceParams["find"] = 2
            AnalyticsReporter.logEvent("findmy_bh", sourceParams)

        }
        // The install event is sent before the callback, so callers resume only after
        // reportInstall returns.
        reportInstall(referrerDetails)
        callback.invoke(false)
    }

    private fun String.containsIgnoreCase(other: String): Boolean =
        this.contains(other, ignoreCase = true)

    /**
     * Referrer and version are added only when non-empty, while the build ID and user agent are
     * always present.
     */
    suspend fun reportInstall(referrerDetails: ReferrerDetails) {
        val eventData = mutableMapOf<String, Any>(
            "payoff" to "build/${Build.ID}",
        )

        val referrer = referrerDetails.installReferrer
        if (!referrer.isNullOrEmpty()) eventData["belove"] = referrer
        val version = referrerDetails.installVersion
        if (!version.isNullOrEmpty()) eventData["i"] = version

        eventData["demurred"] = WebSettings.getDefaultUserAgent(AppContextHolder.appContext)

        // If the advertising ID lookup throws, the flag stays false and "crib" is reported.
        var trackingEnabled = false
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppContextHolder.appContext)
            trackingEnabled = adInfo.isLimitAdTrackingEnabled
        } catch (e: Exception) {
        }
        eventData["redhead"] = if (trackingEnabled) "mantle" else "crib"

        // These are the raw seconds values from ReferrerDetails, the client click and
        // install-begin times and their server-side counterparts.
        eventData["black"] = referrerDetails.referrerClickTimestampSeconds
        eventData["brag"] = referrerDetails.installBeginTimestampSeconds
        eventData["keith"] = referrerDetails.referrerClickTimestampServerSeconds
        eventData["lsi"] = referrerDetails.installBeginTimestampServerSeconds

        // Each lookup goes through withPackageInfo with a label and a field selector, one for
        // first install time and one for last update time.
        val firstInstallTime = AppContextHolder.appContext.withPackageInfo(
            "firstInstallTimeMillions",
            PackageFirstInstallTime
        )
        eventData["saxony"] = firstInstallTime
        val lastUpdateTime = AppContextHolder.appContext.withPackageInfo(
            "lastUpdateTimeMillions",
            PackageLastUpdateTime
        )
        eventData["synopsis"] = lastUpdateTime

        AnalyticsReporter.logEvent("_InstallEvent", eventData)
    }
}
