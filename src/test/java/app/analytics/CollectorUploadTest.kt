/*
 * Checks how analytics events reach the collector. setUp starts the app, points fmp.collector.url
 * at a MockWebServer whose dispatcher answers every request with the current status code, and
 * empties the track registry, which holds events that failed to upload. The tests send events
 * through AnalyticsReporter, TrackEventJob, TbaSyncer, PeriodicSyncJob and SessionTracker, then
 * read the request bodies back in order. Single uploads are JSON objects and syncs are JSON
 * arrays, which is how the tests tell them apart.
 */
package app.analytics

import app.common2.AppStorage
import app.holder.ServiceHolder
import app.track.TrackEntity
import fmp.xpap.fipnede.app.SessionTracker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.startedApp

/** J17: events reach the collector (MockWebServer) in the payload TbaTrack builds; failed ones wait for TbaSyncer. */
@RunWith(RobolectricTestRunner::class)
class CollectorUploadTest {
    private val server = MockWebServer()
    /**
     * The status is read on each request, so a test can switch the collector between failing and
     * succeeding partway through.
     */
    private var status = 200
    private val queue get() = ServiceHolder.instance.value.trackRegistry.value.entries

    @Before
    fun setUp() {
        startedApp()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(status)
        }
        server.start()
        System.setProperty("fmp.collector.url", server.url("/orwell/mirage/modish").toString())
        queue.clear()
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("fmp.collector.url")
    }

    private fun nextBody(): String = server.takeRequest(20, TimeUnit.SECONDS)!!.body.readUtf8()
    private val queued get() = queue.map { it.trackName }

    @Test
    fun eachKindOfEventReachesTheCollectorWithSharedFieldsAndItsNesting() {
        AnalyticsReporter.logEvent("findmy_ak", mapOf("find" to 3))
        AnalyticsReporter.logEventToTba("_SessionEvent", null)
        AnalyticsReporter.logEvent("_InstallEvent", mapOf("belove" to "utm_source=x"))
        AnalyticsReporter.logEvent("_AdEvent", mapOf("vine" to 1.5))
        val kinds = listOf("heart", "some", "isaac", "numbly")
        // Other uploads may arrive in between. A body is kept only if it carries one of the four
        // payload keys, and a heart body only if it is the event sent here.
        val bodies = generateSequence { JSONObject(nextBody()) }
            .filter { b -> kinds.any { b.has(it) } && b.optString("heart", "findmy_ak") == "findmy_ak" }.take(4).toList()
        bodies.forEach {
            assertEquals("fmpsadjiw", it.getString("derrick"))
            assertEquals("1.0", it.getString("bingham"))
            assertEquals("jfmapo.findphone.com", it.getString("whizzing"))
            assertTrue(it.getString("export").isNotEmpty())
            assertEquals(setOf("findmy_aa", "findmy_ab", "findmy_yichang"), it.getJSONObject("liberal").keys().asSequence().toSet())
        }
        val other = bodies.single { it.has("heart") }
        assertEquals("findmy_ak", other.getString("heart"))
        // A plain event's parameter is sent under its name with a ~pair suffix, and not under its
        // bare name.
        assertEquals(3, other.getInt("find~pair"))
        assertFalse(other.has("find"))
        assertEquals(0, bodies.single { it.has("some") }.getJSONObject("some").length())
        assertEquals("utm_source=x", bodies.single { it.has("isaac") }.getJSONObject("isaac").getString("belove"))
        assertEquals(1.5, bodies.single { it.has("numbly") }.getJSONObject("numbly").getDouble("vine"), 0.0)
    }

    @Test
    fun failedUploadIsKeptUntilASyncSucceeds() = runBlocking {
        status = 500
        var uploaded: Boolean? = null
        // uploaded is checked straight after this call, so the test relies on the result being
        // reported before the call returns.
        TrackEventJob("findmy_kept", mapOf("find~pair" to 1)) { uploaded = it }
        assertEquals(false, uploaded)
        assertTrue("findmy_kept" in queued)

        // A sync against the still-failing server leaves the event queued.
        TbaSyncer.syncPendingEvents()
        assertTrue("findmy_kept" in queued)

        status = 200
        TbaSyncer.syncPendingEvents()
        assertFalse("findmy_kept" in queued)
        // A sync sends the kept events as one JSON array, so the first body that starts with [ is
        // that batch.
        val batch = generateSequence { nextBody() }.first { it.startsWith("[") }.let(::JSONArray)
        assertTrue((0 until batch.length()).any { batch.getJSONObject(it).optString("heart") == "findmy_kept" })
    }

    @Test
    fun everyFortyFiveSecondsTheSyncSendsAtMostThirtyKeptEventsAsOneBatch() = runTest {
        // 31 entries is one more than a batch takes, so one must remain after the first sync.
        repeat(31) { queue.add(TrackEntity("id$it", """{"heart":"e$it"}""", "e$it")) }
        val loop = launch { with(PeriodicSyncJob) { invoke() } }
        // Moving the virtual clock just past 45 s lets the loop reach its sync with no real
        // waiting. The loop is cancelled right after.
        advanceTimeBy(45_001)
        loop.cancel()
        val batch = generateSequence { nextBody() }.first { it.startsWith("[") }.let(::JSONArray)
        assertEquals(30, batch.length())
        assertEquals("e0", batch.getJSONObject(0).getString("heart"))
        // The batch keeps insertion order: e0 comes first, and e30, the 31st entry, stays queued.
        assertTrue("e30" in queued)
    }

    @Test
    fun sessionEventIsSentAtMostOnceEveryThirtySeconds() {
        // With lastSessionTime at 0 the first call is due. The second call comes right after,
        // falls inside the 30 s window and sends nothing.
        AppStorage.commonStore.encode("lastSessionTime", 0L)
        SessionTracker.track()
        SessionTracker.track()
        // Moving the stored time back 31 s makes the third call due again, so two session bodies
        // are expected in total.
        AppStorage.commonStore.encode("lastSessionTime", System.currentTimeMillis() - 31_000)
        SessionTracker.track()
        // takeRequest returns null after 2 s of silence, which ends the sequence so the count can
        // finish.
        val bodies = generateSequence { server.takeRequest(2, TimeUnit.SECONDS)?.body?.readUtf8() }
        assertEquals(2, bodies.count { it.contains("\"some\"") })
    }
}
