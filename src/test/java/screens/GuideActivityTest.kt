/*
 * Walks the onboarding guide. Two Next taps reach the last of its three pages, where the button
 * reads Finish and the third indicator widens. A third tap starts HomeActivity and finishes the
 * guide, while Skip on a fresh guide starts HomeActivity at once. startedActivities is read both
 * to drain activity starts and to check them.
 */
package screens

import android.os.Looper
import app.util.dpToPx
import fmp.xpap.fipnede.ui.guide.GuideActivity
import fmp.xpap.fipnede.ui.home.HomeActivity
import jfmapo.findphone.com.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.closeScreens
import testsupport.open
import testsupport.startedActivities
import testsupport.startedApp

@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {
    private val app = startedApp()

    @After
    fun tearDown() = closeScreens()

    @Test
    fun nextWalksTheThreePagesThenOpensHomeAndSkipOpensHomeAtOnce() {
        val guide = open(GuideActivity::class.java).get()
        startedActivities(app) // the app's own start of the splash, as after a return from the background
        val b = guide.binding
        b.btnNext.performClick()
        b.btnNext.performClick()
        // Page changes may settle through posted work, so the looper is idled before the pager's
        // page is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, b.vp.currentItem)
        assertEquals(guide.getString(R.string.fmp_finish), b.btnNext.text.toString())
        // The active page's indicator is 20 dp wide.
        assertEquals(guide.dpToPx(20), b.indicator3.layoutParams.width)
        // Reaching the last page starts no screen by itself.
        assertEquals(emptyList<String>(), startedActivities(app))
        b.btnNext.performClick()
        assertEquals(listOf(HomeActivity::class.java.name), startedActivities(app))
        assertTrue(guide.isFinishing)

        open(GuideActivity::class.java).get().binding.btnSkip.performClick()
        assertEquals(listOf(HomeActivity::class.java.name), startedActivities(app))
    }
}
