package app.ads

import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.ads.AdTestContent.idle
import app.ads.placement.PageKeys
import app.ads2.AdTracker
import app.common2.AppStorage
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** J19: an app-open ad's paid event reaches the collector, the eCPM events and the running total. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdRevenueTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        AdTestContent.reset()
        server.start()
        repeat(10) { server.enqueue(MockResponse()) }
        System.setProperty("fmp.collector.url", server.url("/orwell/mirage/modish").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    private fun firebaseEvents() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg.split(" ")[1] }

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
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AdTracker.showAppOpenAd(ad, activity, ad.adUnitId, null)

        ShadowLog.clear()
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
        assertEquals(0L, AppStorage.adStore.decodeLong("purchaseValue3"))

        ShadowLog.clear()
        AdTracker.reportAdRevenue(AdValue(1, "USD", 4_000), "u", "p", "ii", "n", "n"); idle()
        assertEquals(4_000L, AppStorage.adStore.decodeLong("purchaseValue3"))
        AdTracker.reportAdRevenue(AdValue(1, "USD", 7_000), "u", "p", "ii", "n", "n"); idle()
        assertEquals(listOf("myphone_05", "Total_Ads_Revenue_001"),
            firebaseEvents().filter { it.startsWith("myphone") || it.startsWith("Total") })
        assertEquals(0L, AppStorage.adStore.decodeLong("purchaseValue3"))
    }
}
