/*
 * Tests the flashlight settings screen against the shared SoundState flows, which setUp resets to
 * off and mode 0 before each test. Without camera permission, tapping the On/Off card opens the
 * Permission dialog and leaves the flashlight off. With permission granted, apply taps the On/Off
 * card, picks a mode and taps Apply. It then checks that the progress frame sits above the Apply
 * card and waits for the screen to finish.
 */
package fmp.xpap.fipnede.ui.flashlight

import android.Manifest
import android.view.View
import androidx.core.view.isVisible
import jfmapo.findphone.com.R
import app.common.SoundState
import app.permission.PermissionRequestDialog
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlashlightApplyActivityTest {
    private val app = startedApp()

    @Before
    fun setUp() {
        SoundState.flashlightEnabled.value = false
        SoundState.flashlightMode.value = 0
    }

    private fun screen() = open(FlashlightApplyActivity::class.java).get()

    @After
    fun tearDown() = closeScreens()

    /** Taps the On/Off card, then the mode card, then Apply, and waits for the screen to finish. */
    private fun apply(mode: (FlashlightApplyActivity) -> Unit) {
        val activity = screen()
        activity.binding.materialCardView.performClick()
        mode(activity)
        activity.binding.btnApply.performClick()
        // The progress frame draws over the Apply card while the apply runs.
        assertTrue(activity.binding.progressContainer.isVisible &&
            activity.binding.progressContainer.z > activity.findViewById<View>(R.id.card_apply).z)
        idleUntil { activity.isFinishing }
    }

    @Test
    fun turningOnWithoutCameraPermissionOpensThePermissionDialog() {
        val activity = screen()
        activity.binding.materialCardView.performClick()
        // The dialog is added through a fragment transaction, so the looper is idled before the
        // fragment is looked up by tag.
        shadowOf(activity.mainLooper).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("Permission") is PermissionRequestDialog)
        assertFalse(SoundState.flashlightEnabled.value)
    }

    @Test
    fun applyStoresOnWithSosThenOffWithDefault() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Starting from off, the card tap turns the flashlight on, and SOS is stored as mode 1.
        apply { it.binding.containerSosMode.performClick() }
        assertTrue(SoundState.flashlightEnabled.value)
        assertEquals(1, SoundState.flashlightMode.value)

        // A second apply toggles the flashlight back off, and the default mode is stored as 0.
        apply { it.binding.containerDefaultMode.performClick() }
        assertFalse(SoundState.flashlightEnabled.value)
        assertEquals(0, SoundState.flashlightMode.value)
    }
}
