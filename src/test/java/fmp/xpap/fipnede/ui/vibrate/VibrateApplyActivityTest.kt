package fmp.xpap.fipnede.ui.vibrate

import android.app.Application
import app.common.SoundState
import fmp.xpap.fipnede.ui.sound.ScreenTestSupport
import fmp.xpap.fipnede.ui.sound.ScreenTestSupport.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VibrateApplyActivityTest {
    @Before
    fun setUp() {
        ScreenTestSupport.init()
        SoundState.vibrationEnabled.value = false
        SoundState.volumeIndex.value = 0
    }

    /** Taps the On/Off card, then the mode card, then Apply, and waits for the screen to finish. */
    private fun apply(mode: (VibrateApplyActivity) -> Unit) {
        val activity = Robolectric.buildActivity(VibrateApplyActivity::class.java).setup().get()
        activity.binding.materialCardView.performClick()
        mode(activity)
        activity.binding.btnApply.performClick()
        runUntil { activity.isFinishing }
    }

    @Test
    fun applyStoresOnWithHeartbeatThenOff() {
        apply { it.binding.containerHeartMode.performClick() }
        assertTrue(SoundState.vibrationEnabled.value)
        assertEquals(1, SoundState.volumeIndex.value)

        apply { it.binding.containerDefaultMode.performClick() }
        assertFalse(SoundState.vibrationEnabled.value)
        assertEquals(0, SoundState.volumeIndex.value)
    }
}
