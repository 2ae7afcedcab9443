/*
 * Drives the app's start-up with Robolectric. AppStartJobTest opens LaunchActivity and reads which
 * screen it starts next. FirstOpenTest counts the first_open uploads the collector receives across
 * Application.onCreate calls. The route depends on whether another app screen is already open, on
 * the from_notifi extra, and on a loaded app-open ad. Opening a screen from outside the app starts
 * the splash.
 */
package fmp.xpap.fipnede.app

import android.content.Intent
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.common2.AppStorage
import kotlinx.coroutines.runBlocking
import androidx.activity.ComponentActivity
import app.ads.AdTestContent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.shadows.ShadowLog
import fmp.xpap.fipnede.ui.guide.GuideActivity
import fmp.xpap.fipnede.ui.home.HomeActivity
import fmp.xpap.fipnede.ui.splash.LaunchActivity
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.closeScreens
import testsupport.open
import testsupport.startedApp
import testsupport.startedIntents

/** J1: the Application's start-up work and the splash's routing, with the manifest's BaseFApplication. */
@RunWith(RobolectricTestRunner::class)
class AppStartJobTest {
    private val app = startedApp()

    @After fun tearDown() = closeScreens()

    private fun routeOf(intent: Intent): String? {
        open(LaunchActivity::class.java, intent)
        // 150 steps of 100 ms give the splash up to 15 s of looper time. If nothing has been
        // started by then, the route counts as none.
        repeat(150) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            shadowOf(app).nextStartedActivity?.let { return it.component?.className }
        }
        return null
    }

    @Test
    fun launchRoutesToGuideWhenAloneAndHomeOtherwise() {
        assertEquals(GuideActivity::class.java.name, routeOf(Intent(app, LaunchActivity::class.java)))
        // The from_notifi extra sends a fresh launch to Home.
        assertEquals(HomeActivity::class.java.name,
            routeOf(Intent(app, LaunchActivity::class.java).putExtra("from_notifi", "fromMessaging_to_home")))
        closeScreens()
        // With GuideActivity already open, a fresh launch goes to Home instead of Guide.
        open(GuideActivity::class.java)
        startedIntents(app) // the splash the app starts for a screen that opens on its own
        assertEquals(HomeActivity::class.java.name, routeOf(Intent(app, LaunchActivity::class.java)))
    }

    @Test
    fun aLoadedAppOpenAdIsShownBeforeRouting() {
        // reset supplies content with an app-open id for the loading page, so the splash can load
        // and show an ad before routing. The test takes a findmy_bc Firebase event as evidence of
        // the show.
        AdTestContent.reset()
        try {
            assertEquals(GuideActivity::class.java.name, routeOf(Intent(app, LaunchActivity::class.java)))
            assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { "findmy_bc" in it.msg })
        } finally {
            // Remote Config values and the collector property are global, so they are cleared for
            // the other tests in this class.
            FirebaseRemoteConfig.getInstance().values.clear()
            System.clearProperty("fmp.collector.url")
        }
    }

    @Test
    fun returnFromBackgroundGoesThroughTheSplashAndForeignScreensFinishOnStop() {
        val other = open(ComponentActivity::class.java)
        // Opening an activity that is not the app's own starts LaunchActivity.
        assertEquals(LaunchActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        other.pause().stop()
        // Stopping that foreign screen finishes it.
        assertTrue(other.get().isFinishing)
    }
}

/** first_open is reported three times on the first run of an install, and not again once its flag is stored. */
@RunWith(RobolectricTestRunner::class)
class FirstOpenTest {
    /**
     * The dispatcher answers every request with an empty 200 response, however many uploads
     * arrive.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() { override fun dispatch(request: RecordedRequest) = MockResponse() }
    }
    private val app = startedApp()

    @Before fun start() {
        server.start()
        System.setProperty("fmp.collector.url", server.url("/orwell/mirage/modish").toString())
        // A fresh install: no first-open flag in the "cloak" store yet.
        runBlocking { AppStorage.getCloakDataStore(app).edit { it.remove(booleanPreferencesKey("firstOpen")) } }
    }

    @After fun stop() { System.clearProperty("fmp.collector.url"); server.shutdown() }

    /** first_open bodies the collector gets until it has been quiet for 3 s; the main looper runs meanwhile. */
    private fun firstOpens(): Int {
        var n = 0
        var quiet = 0
        // quiet is never reset when a request arrives, so the loop ends after 30 empty 100 ms
        // polls in total.
        while (quiet < 30) {
            ShadowLooper.idleMainLooper()
            val request = server.takeRequest(100, TimeUnit.MILLISECONDS)
            if (request == null) quiet++ else if ("\"first_open\"" in request.body.readUtf8()) n++
        }
        return n
    }

    @Test
    fun firstOpenOncePerInstall() {
        // Calling onCreate on the started app replays start-up. The first run must send first_open
        // three times and store the flag.
        app.onCreate()
        assertEquals(3, firstOpens())
        // Once the flag is stored, a second start-up sends no first_open.
        app.onCreate()
        assertEquals(0, firstOpens())
    }
}
