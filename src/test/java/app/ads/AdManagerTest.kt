package app.ads

import app.ads.AdTestContent.idle
import app.ads.placement.PageKeys
import app.ads2.AdFullScreenCallback
import app.common2.AppStorage
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J19: a page's ad loads into the cache, is handed out once, expires, and stops at the daily caps. */
@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private val page = PageKeys.intoFunctionPage

    @Before
    fun setUp() = AdTestContent.reset()

    @Test
    fun pageAdLoadsFromTheFirstLoadableIdAndIsTakenOnce() {
        val job = AdManager.load(page)!!
        assertSame(job, AdManager.load(page)) // one load in flight per page
        idle()
        assertTrue(job.isCompleted)
        assertNull(AdManager.load(page)) // a fresh ad is cached: nothing to start

        // "unit-zero" has sortKey 0 (never loaded), " " fails to load, "unit-inter" loads.
        val cached = AdManager.get(page, false)!!
        assertEquals("unit-inter", cached.adId.id)
        assertTrue(cached.ad is InterstitialAd)
        assertSame(cached, AdManager.get(page, true))
        assertNull(AdManager.get(page, true))
    }

    @Test
    fun entryOlderThanItsTypesTimeoutIsDropped() {
        val native = PageKeys.commonNativeMergeGuideNativePage
        AdManager.load(native); idle()
        assertTrue(AdManager.get(native, false)!!.ad is NativeAd)
        Thread.sleep(5)
        AdTestContent.set(nativeOutMinutes = 0) // every native entry is now past its timeout
        assertNull(AdManager.get(native, false))
        AdTestContent.set()
        assertNull(AdManager.get(native, false)) // dropped, not hidden
    }

    @Test
    fun dailyShowCapStopsShowingUntilTheWindowEnds() {
        AdManager.load(page); idle()
        AppStorage.setTodayShowCount(29)
        AdFullScreenCallback(null).onAdImpression(); idle() // the 30th show of the day
        assertEquals(30, AppStorage.getTodayShowCount())
        assertNull(AdManager.get(page, false))
        assertNull(AdManager.load(PageKeys.loadingPage))

        AppStorage.adStore.encode("lastShowAdTime", System.currentTimeMillis() - 24 * 3_600_000L - 1000)
        assertNotNull(AdManager.get(page, false))
        assertEquals(0, AppStorage.getTodayShowCount())
    }

    @Test
    fun tenthClickMarksTheUserAndReachesTheClickCap() {
        AdManager.load(page); idle()
        AppStorage.setTodayClickCount(9)
        AdFullScreenCallback(null).onAdClicked(); idle()
        assertFalse(AppStorage.commonStore.decodeBool("isNormalUser", true))
        assertNull(AdManager.get(page, false))
    }
}
