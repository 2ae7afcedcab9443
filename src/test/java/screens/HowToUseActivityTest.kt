/*
 * Checks that the how-to screen starts on the clap steps and that tapping the charger tab swaps in
 * the charger steps.
 */
package screens

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import fmp.xpap.fipnede.ui.use.HowToUseActivity
import jfmapo.findphone.com.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.startedApp

@RunWith(RobolectricTestRunner::class)
class HowToUseActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<HowToUseActivity>()
    private val app = startedApp()

    @Test
    fun tabsSwitchTheStepCards() {
        val text = { id: Int -> app.getString(id) }
        compose.onNodeWithText(text(R.string.fmp_clap_use_2)).assertExists()
        compose.onNodeWithText(text(R.string.fmp_charge_title)).performClick()
        compose.onNodeWithText(text(R.string.fmp_charge_use_2)).assertExists()
        compose.onNodeWithText(text(R.string.fmp_clap_use_2)).assertDoesNotExist()
    }
}
