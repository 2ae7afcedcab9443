/*
 * Checks that a paid event from a loaded app-open ad is sent to the collector and turned into
 * threshold events and a running-total event. setUp resets the ad state, starts a MockWebServer
 * and points the fmp.collector.url system property at it. tearDown closes screens and stops the
 * server. The test loads the loading page's ad, takes it, shows it on a fresh activity and fires
 * its paid listener. It then reads the Firebase and Facebook event names back from Robolectric's
 * captured log, along with the running total in the ad store.
 */
package app.ads

import androidx.fragment.app.FragmentActivity
import app.ads.AdTestContent.idle
import app.ads.placement.PageKeys
import app.ads2.AdTracker
import app.common2.AppStorage
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import testsupport.closeScreens
import testsupport.open

/** J19: an app-open ad's paid event reaches the collector, the eCPM events (Firebase and Facebook) and the running total. */
@RunWith(RobolectricTestRunner::class)
class AdRevenueTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        AdTestContent.reset()
        server.start()
        // Each upload needs a queued response from the server, so ten empty ones are enqueued up
        // front for the reports made in the test.
        repeat(10) { server.enqueue(MockResponse()) }
        System.setProperty("fmp.collector.url", server.url("/orwell/mirage/modish").toString())
    }

    @After
    fun tearDown() {
        closeScreens()
        server.shutdown()
    }

    /**
     * The event name is taken as the second space-separated word of each FirebaseAnalytics log
     * message, so this relies on that log format.
     */
    private fun firebaseEvents() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg.split(" ")[1] }

    /** The events the Facebook SDK (started by its provider in the manifest) created, from its debug log. */
    private fun facebookEvents() = ShadowLog.getLogsForTag("FacebookSDK.AppEvents")
        .mapNotNull { Regex("\"_eventName\":\"(\\w+)\"").find(it.msg)?.groupValues?.get(1) }

    /**
     * Reads requests until one carries the numbly object and returns it, skipping other uploads
     * sent meanwhile. takeRequest waits up to 20 s, and the !! turns a silent server into a
     * failure instead of an endless loop.
     */
    private fun adEventPayload(): JSONObject {
        while (true) {
            val body = JSONObject(server.takeRequest(20, TimeUnit.SECONDS)!!.body.readUtf8())
            if (body.has("numbly")) return body.getJSONObject("numbly")
        }
    }

    @Test
    fun paidEventReachesTheCollectorAndCrossesTheThresholds() {
        AdManager.load(PageKeys.loadingPage); idle()
        val ad = AdManager.get(PageKeys.loadingPage, true)!!.ad as AppOpenAd
        val activity = open(FragmentActivity::class.java).get()
        AdTracker.showAppOpenAd(ad, activity, ad.adUnitId, null)

        // The log is cleared and only then is Facebook debug logging turned on, so the captured
        // events are those caused by the paid event below.
        ShadowLog.clear()
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        // 12_000 micros is 0.012 in currency units. The test relies on the listener having been
        // set when the ad was shown.
        ad.onPaidEventListener!!.onPaidEvent(AdValue(1, "USD", 12_000)); idle()
        val payload = adEventPayload()
        assertEquals(12_000, payload.getLong("breadth"))
        assertEquals("unit-open", payload.getString("hoagy"))
        assertEquals("LoadingPage_ids_new", payload.getString("tuff"))
        assertEquals("oop", payload.getString("draco"))
        // 0.012 passes the 0.005 and 0.01 thresholds but not 0.015; the total reaches 0.01 and resets.
        val events = firebaseEvents()
        assertEquals(listOf("myphone_05", "myphone_10"), events.filter { it.startsWith("myphone") })
        assertEquals(1, events.count { it == "Total_Ads_Revenue_001" })
        assertEquals(listOf("fb_mobile_add_to_cart", "ad_ecpm_05", "fb_mobile_add_to_wishlist", "ad_ecpm_10", "fb_mobile_purchase"),
            facebookEvents().filter { it.startsWith("fb_mobile") || it.startsWith("ad_ecpm") })
        // purchaseValue3 holds the running total in micros.
        assertEquals(0L, AppStorage.adStore.decodeLong("purchaseValue3"))

        ShadowLog.clear()
        // 4_000 micros (0.004) passes no threshold and stays under the 0.01 total, so nothing is
        // emitted and the total is kept at 4_000.
        AdTracker.reportAdRevenue(AdValue(1, "USD", 4_000), "u", "p", "ii", "n", "n"); idle()
        assertEquals(4_000L, AppStorage.adStore.decodeLong("purchaseValue3"))
        // 7_000 micros passes only 0.005, giving myphone_05. The total 4_000 + 7_000 = 11_000
        // reaches 10_000, so one Total event fires and the stored value returns to 0.
        AdTracker.reportAdRevenue(AdValue(1, "USD", 7_000), "u", "p", "ii", "n", "n"); idle()
        assertEquals(listOf("myphone_05", "Total_Ads_Revenue_001"),
            firebaseEvents().filter { it.startsWith("myphone") || it.startsWith("Total") })
        assertEquals(0L, AppStorage.adStore.decodeLong("purchaseValue3"))
    }
}
