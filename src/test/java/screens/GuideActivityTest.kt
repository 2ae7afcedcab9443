package screens

import android.os.Looper
import app.util.dpToPx
import fmp.xpap.fipnede.ui.guide.GuideActivity
import fmp.xpap.fipnede.ui.home.HomeActivity
import jfmapo.findphone.com.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GuideActivityTest {
    private val app = screenTestSetup()

    @Test
    fun nextWalksTheThreePagesThenOpensHomeAndSkipOpensHomeAtOnce() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val b = guide.binding
        b.btnNext.performClick()
        b.btnNext.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, b.vp.currentItem)
        assertEquals(guide.getString(R.string.fmp_finish), b.btnNext.text.toString())
        assertEquals(guide.dpToPx(20), b.indicator3.layoutParams.width)
        assertEquals(emptyList<String>(), startedActivities(app))
        b.btnNext.performClick()
        assertEquals(listOf(HomeActivity::class.java.name), startedActivities(app))
        assertTrue(guide.isFinishing)

        Robolectric.buildActivity(GuideActivity::class.java).setup().get().binding.btnSkip.performClick()
        assertEquals(listOf(HomeActivity::class.java.name), startedActivities(app))
    }
}
