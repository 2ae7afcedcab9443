/*
 * Provides the shared setup of the ad tests. set writes one ad-content JSON, Base64-encoded, under
 * all five ad_whole_content_v7_c keys, so the same content applies whichever referrer source is
 * stored. reset also restores a started app, a default collector URL, zeroed counters and an empty
 * cache.
 */
package app.ads

import android.os.Looper
import app.ads.placement.PageKeys
import app.common2.AppStorage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Base64
import org.robolectric.Shadows.shadowOf
import testsupport.startedApp

/** Ad content the Remote Config stand-in hands out for every referrer kind, and a clean slate. */
object AdTestContent {
    /**
     * Only the native timeout and the close delay vary. A test passes 0 minutes to expire native
     * entries, and the default of 1 second keeps the close-icon wait short.
     */
    fun set(nativeOutMinutes: Int = 50, closeSeconds: Int = 1) {
        val json = """{"adContent":{
            "LoadingPage_ids_new":[{"id":"unit-open","sortKey":1,"type":"oop"}],
            "IntoFunctionPage_ids":[{"id":"unit-zero","sortKey":0,"type":"ii"},{"id":" ","sortKey":2,"type":"ii"},
                                    {"id":"unit-inter","sortKey":3,"type":"ii"}],
            "CommonNativeMergeGuideNativePage_ids":[{"id":"unit-native","sortKey":1,"type":"nna"}]},
            "adMaxShowCount":30,"adMaxClickCount":10,"adInterstitialOutTime":50,"adNativeOutTime":$nativeOutMinutes,
            "nativeAdClickWhole":false,"adOpenerOutTime":235,"commonNativeCloseSeconds":$closeSeconds}"""
        val encoded = Base64.getEncoder().encodeToString(json.toByteArray())
        (1..5).forEach { FirebaseRemoteConfig.getInstance().values["ad_whole_content_v7_c$it"] = encoded }
    }

    /** The started app, default content, zeroed counters and an empty ad cache. */
    fun reset() {
        startedApp()
        System.setProperty("fmp.collector.url", "http://127.0.0.1:9/orwell/mirage/modish")
        set()
        AppStorage.setTodayShowCount(0)
        AppStorage.setTodayClickCount(0)
        AppStorage.adStore.encode("purchaseValue3", 0L)
        AppStorage.commonStore.encode("isNormalUser", true)
        AppStorage.commonStore.encode("first_na_cl_button", true)
        // Taking each page's ad until get returns null empties the cache, so entries left by an
        // earlier test cannot be handed out.
        listOf(PageKeys.loadingPage, PageKeys.intoFunctionPage, PageKeys.commonNativeMergeGuideNativePage)
            .forEach { while (AdManager.get(it, true) != null) Unit }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
