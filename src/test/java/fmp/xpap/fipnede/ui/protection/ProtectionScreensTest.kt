package fmp.xpap.fipnede.ui.protection

import android.app.Activity
import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.common.SoundState
import app.common2.AppStorage
import fmp.xpap.fipnede.ui.native_.CommonHandleActivity
import jfmapo.findphone.com.R
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.silentAlarm
import testsupport.startedApp
import testsupport.startedIntents
import testsupport.stopAlarm

/** Each screen: the entry ad flow on resume, then a tap whose toggle runs once the ad flow ends. */
@RunWith(RobolectricTestRunner::class)
class ProtectionScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = startedApp()
    private var scenario: ActivityScenario<*>? = null

    @Before
    fun setUp() {
        silentAlarm()
        // Today's ad shows are used up: every flow goes through the common screen.
        AppStorage.setTodayShowCount(Int.MAX_VALUE)
    }

    @After
    fun tearDown() {
        // A screen left open keeps its endless animation, and Compose never idles again.
        scenario?.close()
        DonPhoneSensorToggleAction(true)()
        AntiPocketSensorToggleAction(true)()
        ChargerReceiverToggle(true)()
        stopAlarm()
        AppStorage.setTodayShowCount(0)
    }

    private fun <A : Activity> tapTurnsOn(screen: Class<A>, entrySource: Int, on: MutableStateFlow<Boolean>) {
        scenario = ActivityScenario.launch(screen)
        compose.waitForIdle()
        // Beside the splash that the app starts for a screen opened on its own: the entry ad flow's page.
        val entry = startedIntents(app).single { it.component?.className == CommonHandleActivity::class.java.name }
        assertEquals(entrySource, entry.getIntExtra("findSource", 0))
        CommonHandleActivity.pendingCallback!!.invoke()

        compose.onNodeWithText(app.getString(R.string.fmp_tap_to)).performClick()
        compose.waitForIdle()
        compose.mainClock.advanceTimeBy(3_500)
        compose.waitForIdle()
        assertEquals(CommonHandleActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertFalse(on.value)
        CommonHandleActivity.pendingCallback!!.invoke()
        assertTrue(on.value)
        compose.waitForIdle()
        compose.onNodeWithText(app.getString(R.string.fmp_deactive)).assertExists()
    }

    @Test
    fun dontTouchScreen() = tapTurnsOn(DonPhoneProtectionActivity::class.java, 11, SoundState.dontTouchProtectionOn)

    @Test
    fun chargerScreen() = tapTurnsOn(ChargerProtectionActivity::class.java, 12, SoundState.chargerProtectionOn)

    @Test
    fun antiPocketScreen() = tapTurnsOn(AntiPocketProtectionActivity::class.java, 13, SoundState.antiPocketProtectionOn)
}
