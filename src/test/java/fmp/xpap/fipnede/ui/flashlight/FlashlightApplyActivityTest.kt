package fmp.xpap.fipnede.ui.flashlight

import android.Manifest
import android.app.Application
import app.common.SoundState
import app.permission.PermissionRequestDialog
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlashlightApplyActivityTest {
    @Before
    fun setUp() {
        ScreenTestSupport.init()
        SoundState.ringingState.value = false
        SoundState.soundIndex.value = 0
    }

    private fun open() = Robolectric.buildActivity(FlashlightApplyActivity::class.java).setup().get()

    /** Taps the On/Off card, then the mode card, then Apply, and waits for the screen to finish. */
    private fun apply(mode: (FlashlightApplyActivity) -> Unit) {
        val activity = open()
        activity.binding.materialCardView.performClick()
        mode(activity)
        activity.binding.btnApply.performClick()
        runUntil { activity.isFinishing }
    }

    @Test
    fun turningOnWithoutCameraPermissionOpensThePermissionDialog() {
        val activity = open()
        activity.binding.materialCardView.performClick()
        shadowOf(activity.mainLooper).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("Permission") is PermissionRequestDialog)
        assertFalse(SoundState.ringingState.value)
    }

    @Test
    fun applyStoresOnWithSosThenOffWithDefault() {
        shadowOf(ScreenTestSupport.init() as Application).grantPermissions(Manifest.permission.CAMERA)
        apply { it.binding.containerSosMode.performClick() }
        assertTrue(SoundState.ringingState.value)
        assertEquals(1, SoundState.soundIndex.value)

        apply { it.binding.containerDefaultMode.performClick() }
        assertFalse(SoundState.ringingState.value)
        assertEquals(0, SoundState.soundIndex.value)
    }
}
