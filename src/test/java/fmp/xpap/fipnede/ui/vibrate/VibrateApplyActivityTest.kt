package fmp.xpap.fipnede.ui.vibrate

import android.graphics.PixelFormat
import android.view.View
import androidx.core.view.isVisible
import app.common.SoundState
import jfmapo.findphone.com.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.closeScreens
import testsupport.idleUntil
import testsupport.open
import testsupport.startedApp

@RunWith(RobolectricTestRunner::class)
class VibrateApplyActivityTest {
    init { startedApp() }

    @Before
    fun setUp() {
        SoundState.vibrationEnabled.value = false
        SoundState.vibrationMode.value = 0
    }

    @After
    fun tearDown() = closeScreens()

    /** Taps the On/Off card, then the mode card, then Apply, and waits for the screen to finish. */
    private fun apply(mode: (VibrateApplyActivity) -> Unit) {
        val activity = open(VibrateApplyActivity::class.java).get()
        activity.binding.materialCardView.performClick()
        mode(activity)
        activity.binding.btnApply.performClick()
        // The progress frame draws over the Apply card while the apply runs, and hides it with an opaque background.
        assertTrue(activity.binding.viewBg.isVisible && activity.binding.viewBg.z > activity.findViewById<View>(R.id.card_apply).z)
        assertEquals(PixelFormat.OPAQUE, activity.binding.viewBg.background?.opacity)
        idleUntil { activity.isFinishing }
    }

    @Test
    fun applyStoresOnWithHeartbeatThenOff() {
        apply { it.binding.containerHeartMode.performClick() }
        assertTrue(SoundState.vibrationEnabled.value)
        assertEquals(1, SoundState.vibrationMode.value)

        apply { it.binding.containerDefaultMode.performClick() }
        assertFalse(SoundState.vibrationEnabled.value)
        assertEquals(0, SoundState.vibrationMode.value)
    }
}
