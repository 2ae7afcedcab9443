/*
 * Supplies ad and notification settings that Firebase Remote Config stores as Base64-encoded JSON,
 * which Gson parses. Each accessor follows the same path: read a Remote Config string, then decode
 * and parse it. If that fails because the value is empty, the Base64 or JSON is bad, or the result
 * is null, it parses an embedded Base64 default, and if that also fails it builds a hard-coded
 * object. wholeContent first maps the stored install referrer to one of five keys, c1 to c5, and
 * that key chooses both the Remote Config name and the embedded default. Nothing is cached, so
 * every property read or call repeats the lookup and parse.
 */
package app.config

import android.util.Base64
import app.common2.AppStorage
import app.referrer.InstallReferrerTracker
import app.ads.placement.PageSpec
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import fmp.xpap.fipnede.admob.data.AdmobAdId
import fmp.xpap.fipnede.ext.firebase.AdPvContent
import fmp.xpap.fipnede.ext.firebase.NotifiContent
import fmp.xpap.fipnede.ext.firebase.WholeContent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.text.Charsets

/**
 * Reads the ad settings from Remote Config.
 * When they can't be had, the built-in Base64-encoded defaults are used.
 */
object AdContentLoader {
    private val scopeContext = Dispatchers.IO + SupervisorJob()
    private val scope =
        CoroutineScope(scopeContext + CoroutineExceptionHandler { _, e -> e.printStackTrace() })

    /**
     * The default WholeContent (Base64) for each kind of referrer.
     *
     * - c1 -> facebook, fb4a, ig4a
     * - c2 -> adjust
     * - c3 -> gclid, youtubeads
     * - c4 -> organic, not set
     * - c5 -> any other
     */
    private val contentMap = mapOf(
        "c1" to "eyJhZENvbnRlbnQiOnsiTG9hZGluZ1BhZ2VfaWRzX25ldyI6W3siaWQiOiJjYS1hcHAtcHViLTUzNzgzMjA1MTM5MTEyNTUvNDgzODA5ODYzMCIsInNvcnRLZXkiOjAsInR5cGUiOiJvb3AifV0sIkd1aWRlSW50ZXJQYWdlX2lkcyI6W3siaWQiOiJjYS1hcHAtcHViLTUzNzgzMjA1MTM5MTEyNTUvNTQ4OTYwNTgzOSIsInNvcnRLZXkiOjAsInR5cGUiOiJpaSJ9XSwiSW50b0Z1bmN0aW9uUGFnZV9pZHMiOlt7ImlkIjoiY2EtYXBwLXB1Yi01Mzc4MzIwNTEzOTExMjU1Lzg1NTcwNTU2MzQiLCJzb3J0S2V5IjowLCJ0eXBlIjoiaWkifV0sIkNvbW1vbkludGVyUGFnZV9pZHMiOlt7ImlkIjoiY2EtYXBwLXB1Yi01Mzc4MzIwNTEzOTExMjU1LzMyNzI5MzkzNjgiLCJzb3J0S2V5IjowLCJ0eXBlIjoiaWkifV0sIkd1aWRlTmF0aXZlUGFnZV9pZHMiOlt7ImlkIjoiY2EtYXBwLXB1Yi01Mzc4MzIwNTEzOTExMjU1LzM2NTYwODI3NDAiLCJzb3J0S2V5IjowLCJ0eXBlIjoibm5hIn1dfSwiYWRJbnRlcnN0aXRpYWxPdXRUaW1lIjo1MCwiYWRNYXhDbGlja0NvdW50IjoxMCwiYWRNYXhTaG93Q291bnQiOjMwLCJhZE5hdGl2ZU91dFRpbWUiOjUwLCJhZE9wZW5lck91dFRpbWUiOjIzNSwibmF0aXZlQWRDbGlja1dob2xlIjpmYWxzZSwiY29tbW9uTmF0aXZlQ2xvc2VTZWNvbmRzIjozfQ==",
        "c2" to "eyJhZENvbnRlbnQiOnsiTG9hZGluZ1BhZ2VfaWRzX25ldyI6W3siaWQiOiJjYS1hcHAtcHViLTUzNzgzMjA1MTM5MTEyNTUvNDgzODA5ODYzMCIsInNvcnRLZXkiOjAsInR5cGUiOiJvb3AifV0sIkd1aWRlSW50ZXJQYWdlX2lkcyI6W3siaWQiOiJjYS1hcHAtcHViLTUzNzgzMjA1MTM5MTEyNTUvNTQ4OTYwNTgzOSIsInNvcnRLZXkiOjAsInR5cGUiOiJpaSJ9XSwiSW50b0Z1bmN0aW9uUGFnZV9pZHMiOlt7ImlkIjoiY2EtYXBwLXB1Yi01Mzc4MzIwNTEzOTExMjU1Lzg1NTcwNTU2MzQiLCJzb3J0S2V5IjowLCJ0eXBlIjoiaWkifV0sIkNvbW1vbkludGVyUGFnZV9pZHMiOlt7ImlkIjoiY2EtYXBwLXB1Yi01Mzc4MzIwNTEzOTExMjU1LzMyNzI5MzkzNjgiLCJzb3J0S2V5IjowLCJ0eXBlIjoiaWkifV0sIkd1aWRlTmF0aXZlUGFnZV9pZHMiOlt7ImlkIjoiY2EtYXBwLXB1Yi01Mzc4MzIwNTEzOTExMjU1LzM2NTYwODI3NDAiLCJzb3J0S2V5IjowLCJ0eXBlIjoibm5hIn1dfSwiYWRJbnRlcnN0aXRpYWxPdXRUaW1lIjo1MCwiYWRNYXhDbGlja0NvdW50IjoxMCwiYWRNYXhTaG93Q291bnQiOjMwLCJhZE5hdGl2ZU91dFRpbWUiOjUwLCJhZE9wZW5lck91dFRpbWUiOjIzNSwibmF0aXZlQWRDbGlja1dob2xlIjpmYWxzZSwiY29tbW9uTmF0aXZlQ2xvc2VTZWNvbmRzIjozfQ==",
        "c3" to "eyJhZENvbnRlbnQiOnsiTG9hZGluZ1BhZ2VfaWRzX25ldyI6W3siaWQiOiJjYS1hcHAtcHViLTUzNzgzMjA1MTM5MTEyNTUvNDgzODA5ODYzMCIsInNvcnRLZXkiOjAsInR5cGUiOiJvb3AifV0sIkd1aWRlSW50ZXJQYWdlX2lkcyI6W3siaWQiOiJjYS1hcHAtcHViLTUzNzgzMjA1MTM5MTEyNTUvNTQ4OTYwNTgzOSIsInNvcnRLZXkiOjAsInR5cGUiOiJpaSJ9XSwiSW50b0Z1bmN0aW9uUGFnZV9pZHMiOlt7ImlkIjoiY2EtYXBwLXB1Yi01Mzc4MzIwNTEzOTExMjU1Lzg1NTcwNTU2MzQiLCJzb3J0S2V5IjowLCJ0eXBlIjoiaWkifV0sIkNvbW1vbkludGVyUGFnZV9pZHMiOlt7ImlkIjoiY2EtYXBwLXB1Yi01Mzc4MzIwNTEzOTExMjU1LzMyNzI5MzkzNjgiLCJzb3J0S2V5IjowLCJ0eXBlIjoiaWkifV0sIkd1aWRlTmF0aXZlUGFnZV9pZHMiOlt7ImlkIjoiY2EtYXBwLXB1Yi01Mzc4MzIwNTEzOTExMjU1LzM2NTYwODI3NDAiLCJzb3J0S2V5IjowLCJ0eXBlIjoibm5hIn1dfSwiYWRJbnRlcnN0aXRpYWxPdXRUaW1lIjo1MCwiYWRNYXhDbGlja0NvdW50IjoxMCwiYWRNYXhTaG93Q291bnQiOjMwLCJhZE5hdGl2ZU91dFRpbWUiOjUwLCJhZE9wZW5lck91dFRpbWUiOjIzNSwibmF0aXZlQWRDbGlja1dob2xlIjpmYWxzZSwiY29tbW9uTmF0aXZlQ2xvc2VTZWNvbmRzIjozfQ==",
        "c4" to "eyJhZENvbnRlbnQiOnsiTG9hZGluZ1BhZ2VfaWRzX25ldyI6W3siaWQiOiJjYS1hcHAtcHViLTUzNzgzMjA1MTM5MTEyNTUvNDgzODA5ODYzMCIsInNvcnRLZXkiOjAsInR5cGUiOiJvb3AifV0sIkludG9GdW5jdGlvblBhZ2VfaWRzIjpbeyJpZCI6ImNhLWFwcC1wdWItNTM3ODMyMDUxMzkxMTI1NS84NTU3MDU1NjM0Iiwic29ydEtleSI6MCwidHlwZSI6ImlpIn1dfSwiYWRJbnRlcnN0aXRpYWxPdXRUaW1lIjo1MCwiYWRNYXhDbGlja0NvdW50IjoxMCwiYWRNYXhTaG93Q291bnQiOjMwLCJhZE5hdGl2ZU91dFRpbWUiOjUwLCJhZE9wZW5lck91dFRpbWUiOjIzNSwibmF0aXZlQWRDbGlja1dob2xlIjpmYWxzZSwiY29tbW9uTmF0aXZlQ2xvc2VTZWNvbmRzIjozfQ==",
        "c5" to "eyJhZENvbnRlbnQiOnsiTG9hZGluZ1BhZ2VfaWRzX25ldyI6W3siaWQiOiJjYS1hcHAtcHViLTUzNzgzMjA1MTM5MTEyNTUvNDgzODA5ODYzMCIsInNvcnRLZXkiOjAsInR5cGUiOiJvb3AifV0sIkludG9GdW5jdGlvblBhZ2VfaWRzIjpbeyJpZCI6ImNhLWFwcC1wdWItNTM3ODMyMDUxMzkxMTI1NS84NTU3MDU1NjM0Iiwic29ydEtleSI6MCwidHlwZSI6ImlpIn1dfSwiYWRJbnRlcnN0aXRpYWxPdXRUaW1lIjo1MCwiYWRNYXhDbGlja0NvdW50IjoxMCwiYWRNYXhTaG93Q291bnQiOjMwLCJhZE5hdGl2ZU91dFRpbWUiOjUwLCJhZE9wZW5lck91dFRpbWUiOjIzNSwibmF0aXZlQWRDbGlja1dob2xlIjpmYWxzZSwiY29tbW9uTmF0aXZlQ2xvc2VTZWNvbmRzIjozfQ=="
    )

    /**
     * Returns the internal field of the NotifiContent read from the notifi_content key. On failure
     * it parses the embedded default, and if that fails too it uses NotifiContent(181), so
     * exceptions from Remote Config, Base64 or Gson never reach the caller.
     */
    fun getNotifiInternal(): Int {
        val notifiContent: NotifiContent = try {
            val adRc = Firebase.remoteConfig.getString("notifi_content")
            // An empty string is turned into a thrown exception, so it takes the same default path
            // as a decoding or parsing error.
            if (adRc.isEmpty()) throw IllegalStateException("No Content")
            else {
                val decode =
                    Base64.decode(adRc, Base64.NO_WRAP).toString(Charsets.UTF_8)
                // A null result from Gson is turned into an exception here, so the default is used
                // instead of a null content.
                Gson().fromJson(decode, NotifiContent::class.java)
                    ?: throw IllegalStateException("No Content")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val decode = Base64.decode("eyJpbnRlcm5hbCI6MTgxfQ==", Base64.NO_WRAP)
                    .toString(Charsets.UTF_8)
                // The !! makes a null parse of the embedded default throw, which hands over to the
                // hard-coded object in the inner catch.
                Gson().fromJson(decode, NotifiContent::class.java)!!
            } catch (e1: Exception) {
                e1.printStackTrace()
                NotifiContent(181)
            }
        }
        return notifiContent.internal
    }

    /**
     * This is recomputed on every read with no caching. The ad_pv_content key is tried first, then
     * the embedded default, and AdPvContent(0.005, 0.01, 0.015) is the last resort.
     */
    val adPvContent: AdPvContent
        get() = try {
            val adRc = Firebase.remoteConfig.getString("ad_pv_content")
            if (adRc.isEmpty()) throw IllegalStateException("No Content")
            else {
                val decode =
                    Base64.decode(adRc, Base64.NO_WRAP).toString(Charsets.UTF_8)
                Gson().fromJson(decode, AdPvContent::class.java)
                    ?: throw IllegalStateException("No Content")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val decode = Base64.decode("eyJlY3BtMDUiOjAuMDA1LCJlY3BtMTAiOjAuMDEsImVjcG0xNSI6MC4wMTV9", Base64.NO_WRAP)
                    .toString(Charsets.UTF_8)
                Gson().fromJson(decode, AdPvContent::class.java)!!
            } catch (e1: Exception) {
                e1.printStackTrace()
                AdPvContent(0.005, 0.01, 0.015)
            }
        }

    /**
     * Each read recomputes the referrer key and reparses the Remote Config string. For example, a
     * referrer containing utm_medium=organic maps to c4, so the key read is
     * ad_whole_content_v7_c4, and if that value is empty or invalid, the c4 entry of contentMap is
     * parsed instead.
     */
    val wholeContent: WholeContent
        get() {
            InstallReferrerTracker
            // Picks the default settings' key from the referrer string
            val adUtmSource : String = runCatching {
                // A null referrer gives c5. Any exception thrown while reading or matching the
                // referrer is absorbed by runCatching, which also yields c5.
                with(AppStorage.getRefStr()) {
                    if (this != null) {
                        // The branches are tested in order, ignoring case, and the first match
                        // wins. A referrer containing both fb4a and organic therefore gets c1, not
                        // c4.
                        when {
                            this.contains("facebook", true) || this.contains("fb4a", true) ||
                                    this.contains("ig4a", true) -> { "c1" }
                            this.contains("adjust", true) -> { "c2" }
                            this.contains("gclid", true) || this.contains("youtubeads", true) -> { "c3"}
                            this.contains("organic", true) || this.contains("not%20set", true) ||
                                    this.contains("not set", true) -> { "c4"}
                            else -> { "c5" }
                        }
                    }
                    else { "c5" }
                }
            }.getOrDefault("c5")

            val contentKey = "ad_whole_content_v7_${adUtmSource}"
            return try {
                val adRc = Firebase.remoteConfig.getString(contentKey)
                if (adRc.isEmpty()) throw IllegalStateException("No Content")
                else {
                    val decode = Base64.decode(adRc, Base64.NO_WRAP).toString(Charsets.UTF_8)
                    Gson().fromJson(decode, WholeContent::class.java)
                        ?: throw IllegalStateException("No Content")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    // adUtmSource is always one of c1 to c5, so this lookup finds an entry. The
                    // same key that named the Remote Config value also picks its default.
                    val defaultContent = contentMap[adUtmSource]
                    val decode = Base64.decode(defaultContent, Base64.NO_WRAP).toString(Charsets.UTF_8)
                    Gson().fromJson(decode, WholeContent::class.java)!!
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    // This is the last resort when even the embedded default fails. Its ad map is
                    // empty, so getAdsForPage then returns an empty list for every page.
                    WholeContent(emptyMap(), 30, 10, 50, 50, false, 235, 3)
                }
            }
        }

    /**
     * Returns the ad id list stored under the page's key in the current adContent map. It returns
     * an empty list when the key is absent or when reading the settings throws. Each call rebuilds
     * wholeContent, including the referrer match and the Remote Config parse.
     */
    fun getAdsForPage(pageInfo: PageSpec): List<AdmobAdId> {
        return try {
            val map = wholeContent.adContent
            if (map[pageInfo.key] != null) map[pageInfo.key]!!
            else emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * Goes through wholeContent, so each call reflects the current referrer and Remote Config
     * values.
     */
    fun isNativeAdClickWhole() : Boolean {
        return wholeContent.nativeAdClickWhole
    }
}
