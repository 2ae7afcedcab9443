/*
 * Covers the install referrer flow. installPlayStore registers a com.android.vending package and
 * binds its install-referrer service to an in-process binder that returns a fixed referrer and
 * version. fetchReferrerWithRetry runs on an IO coroutine while the test steps the main looper by
 * hand. The fetched referrer must then be labelled by resolveSourceLabel and sent to the collector
 * in the isaac payload. A second test checks the label for each referrer family read from the
 * stored value.
 */
package app.referrer

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.edit
import app.common2.AppStorage
import app.common2.RefStrWriter
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.startedApp

/** J18: the install referrer is fetched, kept in the store the app reads, labelled and reported. */
@RunWith(RobolectricTestRunner::class)
class InstallReferrerTest {
    private val app = startedApp()

    @Before
    fun setUp() {
        // Each test starts with no stored referrer, so the fetch reports that nothing was stored
        // before.
        storeReferrer(null)
    }

    private fun storeReferrer(value: String?) = runBlocking {
        AppStorage.getCloakDataStore(app).edit { RefStrWriter(value)(it) }
    }

    /** A Play Store whose install-referrer service answers [referrer]. */
    private fun installPlayStore(referrer: String) {
        val pm = shadowOf(app.packageManager)
        // Registering the package, the service and its intent filter lets the install-referrer
        // client resolve and bind the service.
        pm.installPackage(PackageInfo().apply { packageName = "com.android.vending"; versionCode = 90_000_000 })
        val service = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        pm.addServiceIfNotPresent(service)
        pm.addIntentFilterForService(service, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        val binder = object : IGetInstallReferrerService.Stub() {
            // Attaching the interface under the service's descriptor makes queryLocalInterface
            // return this object, so the client calls it directly without IPC.
            init { attachInterface(this, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService") }
            override fun c(request: Bundle?) = bundleOf("install_referrer" to referrer, "install_version" to "1.0")
        }
        // Robolectric hands this binder to whoever binds the component, so no service is started.
        shadowOf(app).setComponentNameAndServiceForBindService(service, binder)
    }

    @Test
    fun fetchedReferrerIsStoredLabelledAndReportedAsInstallEvent() {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse()
        }
        System.setProperty("fmp.collector.url", server.url("/orwell/mirage/modish").toString())
        installPlayStore("utm_source=fb4a&utm_campaign=c")
        // Completed with the flag the fetch passes to its callback. false means the referrer had
        // not been stored before.
        val alreadyStored = CompletableDeferred<Boolean>()
        GlobalScope.launch(Dispatchers.IO) {
            InstallReferrerTracker.fetchReferrerWithRetry { alreadyStored.complete(it) }
        }
        // Under Robolectric the main looper only runs when stepped, so it is advanced in 10 ms
        // slices until the callback fires.
        while (!alreadyStored.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)

        assertEquals(false, alreadyStored.getCompleted())
        assertEquals("fb", InstallReferrerTracker.resolveSourceLabel())
        // Other uploads may come first, so bodies are read until one carries isaac. A 20 s silence
        // ends the sequence, and first then fails.
        val install = generateSequence { server.takeRequest(20, TimeUnit.SECONDS)?.body?.readUtf8() }
            .map(::JSONObject).first { it.has("isaac") }.getJSONObject("isaac")
        assertEquals("utm_source=fb4a&utm_campaign=c", install.getString("belove"))
        // The i field carries the install_version from the service's bundle.
        assertEquals("1.0", install.getString("i"))
        server.shutdown()
        System.clearProperty("fmp.collector.url")
    }

    @Test
    fun sourceLabelForEachReferrerFamily() {
        // The last entry resolves to gg, so gclid takes precedence over the fb4a source. An
        // unmatched utm_source gives the string "null", not a null value.
        val expected = linkedMapOf(
            null to "before", "gclid=abc" to "gg", "utm_source=fb4a" to "fb", "utm_medium=organic" to "organic",
            "mintegral_int" to "mintegral", "inmobi_int" to "inmobi", "bytedance_int" to "tt", "unityads_int" to "unity", "adjust_reftag=x" to "adj",
            "utm_source=other" to "null", "gclid=1&utm_source=fb4a" to "gg",
        )
        val actual = expected.keys.associateWith { storeReferrer(it); InstallReferrerTracker.resolveSourceLabel() }
        assertEquals(expected, actual)
    }
}
