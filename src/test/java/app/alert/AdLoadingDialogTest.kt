package app.alert

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J19: the "Ad Loading" overlay shown before a screen opens closes itself after 2 to 3 seconds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdLoadingDialogTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun overlayClosesItselfBetweenTwoAndThreeSeconds() {
        var closed = 0
        rule.mainClock.autoAdvance = false
        rule.setContent { AdLoadingDialog { closed++ } }
        rule.mainClock.advanceTimeBy(1_900)
        rule.onNodeWithText("Ad Loading").assertExists()
        assertEquals(0, closed)
        rule.mainClock.advanceTimeBy(1_200)
        assertEquals(1, closed)
    }
}
