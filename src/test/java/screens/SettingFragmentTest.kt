/*
 * Checks the settings tab of HomeActivity: its sound switch and two sliders write SoundState
 * values and labels, and its flashlight switch needs the camera permission first. settingsTab
 * opens the home screen, switches to the tab and returns its one SettingFragment.
 */
package screens

import android.Manifest
import android.os.Looper
import ads.slider.SettingFragment
import app.common.SoundState
import app.permission.PermissionRequestDialog
import fmp.xpap.fipnede.ui.home.HomeActivity
import jfmapo.findphone.com.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.closeScreens
import testsupport.open
import testsupport.startedApp

@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    private val app = startedApp()

    @After
    fun tearDown() = closeScreens()

    private fun settingsTab(): SettingFragment {
        val home = open(HomeActivity::class.java).get()
        home.binding.btnSetting.performClick()
        // The tab's fragment is attached through posted work, so the looper is idled before the
        // fragment list is read.
        shadowOf(Looper.getMainLooper()).idle()
        return home.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
    }

    @Test
    fun soundSwitchAndSlidersSetTheirSoundStateValues() {
        SoundState.ringDurationMs.value = 150_000L
        val b = settingsTab().binding!!
        // 150_000 ms shows as 1.5, one slider unit per 100_000 ms.
        assertEquals(1.5f, b.sliderDuration.value)
        val soundOn = SoundState.soundEnabled.value
        b.ivSoundSwitch.performClick()
        assertEquals(!soundOn, SoundState.soundEnabled.value)

        // 0.3 becomes 30_000 ms, labelled as 30; a sensitivity of 0.8 is stored as it is and shown
        // as 80%.
        b.sliderDuration.value = 0.3f
        b.sliderSensitive.value = 0.8f
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(30_000L, SoundState.ringDurationMs.value)
        assertEquals(0.8f, SoundState.clapSensitivity.value)
        assertEquals(app.getString(R.string.fmp_duration_value, "30"), b.tvDurationValue.text.toString())
        assertEquals("80%", b.tvSensitiveValue.text.toString())
    }

    @Test
    fun flashlightSwitchAsksForTheCameraBeforeTurningOn() {
        SoundState.flashlightEnabled.value = false
        val fragment = settingsTab()
        fragment.binding!!.ivFlashlightSwitch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Without CAMERA the switch stays off, and the permission dialog opens in the fragment's
        // parent manager instead.
        assertFalse(SoundState.flashlightEnabled.value)
        assertTrue(fragment.parentFragmentManager.findFragmentByTag("Permission") is PermissionRequestDialog)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // With CAMERA granted, each tap flips the switch at once, with no looper idle needed.
        fragment.binding!!.ivFlashlightSwitch.performClick()
        assertTrue(SoundState.flashlightEnabled.value)
        fragment.binding!!.ivFlashlightSwitch.performClick()
        assertFalse(SoundState.flashlightEnabled.value)
    }
}
