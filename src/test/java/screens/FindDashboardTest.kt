/*
 * Checks the home dashboard's Compose cards: each tap shows an "Ad Loading" overlay that closes
 * itself after 2 to 3 s, and the tapped card's screen starts only afterwards. tapThroughOverlay
 * drains earlier activity starts, steps the Compose clock past the overlay and returns the starts
 * that follow. One test checks a protection card and the title spacing. The other scrolls the list
 * and taps a sound card, expecting its tag in the started intent.
 */
package screens

import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.sp
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import fmp.xpap.fipnede.ui.home.HomeActivity
import fmp.xpap.fipnede.ui.protection.ClapProtectionActivity
import fmp.xpap.fipnede.ui.sound.SoundDetailActivity
import jfmapo.findphone.com.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.startedApp
import testsupport.startedIntents

@RunWith(RobolectricTestRunner::class)
class FindDashboardTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = startedApp()

    /** Taps, checks that the overlay closes itself after 2 to 3 s, and returns the activity starts since the tap. */
    private fun tapThroughOverlay(tap: () -> Unit): List<Intent> {
        // Drains the activity starts made while the home screen came up, so the list returned at
        // the end holds only those caused by the tap.
        startedIntents(app)
        tap()
        compose.onNodeWithText("Ad Loading").assertExists()
        compose.mainClock.advanceTimeBy(1_900)
        compose.onNodeWithText("Ad Loading").assertExists()
        // At 1.9 s the overlay is still up and no screen has started yet.
        assertEquals(emptyList<Intent>(), startedIntents(app))
        // 1.9 s plus 1.2 s makes 3.1 s, past the 3 s upper bound, so the overlay must be gone.
        compose.mainClock.advanceTimeBy(1_200)
        compose.onNodeWithText("Ad Loading").assertDoesNotExist()
        // The extra time lets whatever follows the overlay start its screen.
        compose.mainClock.advanceTimeBy(10_000)
        return startedIntents(app)
    }

    @Test
    fun aCardTapOpensItsScreenAfterTheOverlay() {
        ActivityScenario.launch(HomeActivity::class.java).use {
            // Card titles use the theme's body text, spaced by 0.5 sp (not 0.5 em, which cut them short).
            val layouts = mutableListOf<TextLayoutResult>()
            compose.onNodeWithText(app.getString(R.string.fmp_don_phone_title))
                .performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
            assertEquals(0.5.sp, layouts.single().layoutInput.style.letterSpacing)
            val started = tapThroughOverlay {
                compose.onNodeWithText(app.getString(R.string.fmp_clap_title)).performClick()
            }
            assertEquals(listOf(ClapProtectionActivity::class.java.name), started.map { it.component!!.className })
        }
    }

    @Test
    fun aSoundTapOpensItsDetailScreenWithItsTag() {
        ActivityScenario.launch(HomeActivity::class.java).use {
            // Scrolls the list to its second item so the Cat Meowing label is on screen and can be
            // tapped.
            compose.onNode(hasScrollToIndexAction()).performScrollToIndex(1)
            val started = tapThroughOverlay {
                // The sound's card sits right above its name.
                compose.onNodeWithText(app.getString(R.string.fmp_Cat_Meowing))
                    .performTouchInput { click(Offset(width / 2f, -40f)) }
            }.single()
            assertEquals(SoundDetailActivity::class.java.name, started.component!!.className)
            assertEquals("cat", started.getStringExtra("selectTag"))
        }
    }
}
