/*
 * Verifies which Remote Config key AdContentLoader reads ad content from. The referrer is stored
 * in the cloak DataStore through RefStrWriter, and then the ad ids for a page are read. Each of
 * the five ad_whole_content_v7_c keys holds a different id, so the id returned shows which key was
 * chosen. Fallback cases check the built-in content and the reminder interval default.
 */
package app.config

import android.util.Base64
import androidx.datastore.preferences.core.edit
import app.admob.model.AdmobRequest
import app.ads.placement.PageSpec
import app.common2.AppStorage
import app.common2.RefStrWriter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fmp.xpap.fipnede.admob.data.AdmobAdId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.startedApp

/** J20: Remote Config values chosen by the referrer's source, with the built-in Base64 defaults as fallback. */
@RunWith(RobolectricTestRunner::class)
class AdContentLoaderTest {
    private val app = startedApp()
    private val remote = FirebaseRemoteConfig.getInstance().values

    @Before
    fun setUp() {
        remote.clear()
    }

    /**
     * The referrer is written synchronously, so the next lookup already sees it. null is stored
     * through the same writer.
     */
    private fun referrer(value: String?) = runBlocking { AppStorage.getCloakDataStore(app).edit { RefStrWriter(value)(it) } }

    private fun b64(json: String) = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)

    /**
     * Builds an anonymous PageSpec that carries only a key, and casts every returned id to
     * AdmobAdId.
     */
    private fun adIds(key: String) = AdContentLoader.getAdsForPage(object : PageSpec {
        override val key = key
        override fun createRequest() = AdmobRequest(key, emptyList())
    }).map { (it as AdmobAdId).id }

    @Test
    fun adContentIsReadUnderTheKeyOfTheReferrersSource() {
        (1..5).forEach { remote["ad_whole_content_v7_c$it"] = b64("""{"adContent":{"P_ids":[{"id":"c$it","sortKey":0,"type":"ii"}]}}""") }
        val expected = linkedMapOf(
            "utm_source=facebook" to "c1", "adjust_reftag=x" to "c2", "gclid=1" to "c3", "utm_medium=organic" to "c4",
            "bytedance" to "c5", null to "c5", "fb4a&gclid=1" to "c1",
        )
        // associateWith keeps the linked map's order, so a mismatch shows which referrer resolved
        // wrongly. A referrer with both fb4a and gclid resolves to c1.
        assertEquals(expected, expected.keys.associateWith { referrer(it); adIds("P_ids").single() })
    }

    @Test
    fun emptyOrMalformedRemoteValueFallsBackToTheSourcesBuiltInContent() {
        referrer("gclid=1")
        // A value that is not Base64 counts as malformed, so the built-in content of the c3 source
        // is used instead.
        remote["ad_whole_content_v7_c3"] = "%%% not base64"
        assertEquals(listOf("ca-app-pub-5378320513911255/5489605839"), adIds("GuideInterPage_ids"))
        referrer("utm_medium=organic")
        // The organic source's built-in content has no id for GuideInterPage_ids but does have one
        // for IntoFunctionPage_ids.
        assertEquals(emptyList<String>(), adIds("GuideInterPage_ids"))
        assertEquals(listOf("ca-app-pub-5378320513911255/8557055634"), adIds("IntoFunctionPage_ids"))
    }

    @Test
    fun reminderIntervalComesFromRemoteConfigOrDefaultsTo181Minutes() {
        // 181 is returned both when notifi_content is missing and when its decoded text is not
        // valid JSON.
        val interval = { with(AdContentLoader) { getNotifiInternal() } }
        assertEquals(181, interval())
        remote["notifi_content"] = b64("""{"internal":30}""")
        assertEquals(30, interval())
        remote["notifi_content"] = b64("{not json")
        assertEquals(181, interval())
    }
}
