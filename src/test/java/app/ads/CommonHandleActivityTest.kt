/*
 * Exercises CommonHandleActivity through its static pendingCallback, which setUp replaces with a
 * counter so the tests can see when, and how often, the page hands control back. With no cached
 * native ad, the page runs the callback and finishes at once. With a cached ad, it takes the ad,
 * ignores back, waits for the close icon, and runs the callback only once it is stopped after the
 * close.
 */
package app.ads

import android.view.View
import app.ads.AdTestContent.idle
import app.ads.placement.PageKeys
import app.binding.DualFrameBinding
import com.google.android.gms.ads.nativead.NativeAdView
import fmp.xpap.fipnede.ui.native_.CommonHandleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.closeScreens
import testsupport.open

/** J19: the full-screen native page of the merged page. */
@RunWith(RobolectricTestRunner::class)
class CommonHandleActivityTest {
    private var calls = 0

    @Before
    fun setUp() {
        AdTestContent.reset()
        calls = 0
        CommonHandleActivity.pendingCallback = { calls++ }
    }

    @After
    fun tearDown() = closeScreens()

    @Test
    fun withNoCachedNativeAdThePendingCallbackRunsAtOnce() {
        val activity = open(CommonHandleActivity::class.java).get()
        assertEquals(1, calls)
        // The callback is cleared once it has run, so each assignment fires at most once.
        assertNull(CommonHandleActivity.pendingCallback)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cachedNativeAdIsShownBackIsBlockedAndTheCloseIconEndsThePage() {
        AdManager.load(PageKeys.commonNativeMergeGuideNativePage); idle()
        val controller = open(CommonHandleActivity::class.java)
        val activity = controller.get()
        val binding: DualFrameBinding = activity.binding
        assertTrue(binding.flAdmobNative.getChildAt(0) is NativeAdView)
        // Opening the page removed the ad from the cache, so it cannot be shown twice.
        assertNull(AdManager.get(PageKeys.commonNativeMergeGuideNativePage, false)) // taken

        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)

        // First time only: the close icon appears after commonNativeCloseSeconds (1 s here).
        val deadline = System.currentTimeMillis() + 10_000
        // The close icon appears after a real-time delay, so the loop sleeps and drains the main
        // looper until the icon is visible or ten seconds pass.
        while (binding.ivAdmobNativeClose.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(50); idle()
        }
        assertEquals(View.VISIBLE, binding.ivAdmobNativeClose.visibility)
        assertEquals(View.GONE, binding.tvAdmobNativeTime.visibility)

        binding.ivAdmobNativeClose.performClick()
        assertTrue(activity.isFinishing)
        // Clicking close finishes the activity but does not yet run the callback; it runs exactly
        // once after pause and stop.
        assertEquals(0, calls)
        controller.pause().stop()
        assertEquals(1, calls)
    }
}
