/*
 * Checks HomeActivity's tab buttons and alarm stop button, the notification prompt after a first
 * apply, and the notification dialog's two buttons. Screens are opened through open and closed in
 * tearDown, which also stops any alarm a test started. idle runs the main looper's tasks due
 * within the given milliseconds, so posted delays pass without real waiting.
 */
package screens

import android.Manifest
import android.os.Looper
import androidx.core.view.isVisible
import app.alert.FindSettingsFragment
import app.common2.AppStorage
import app.permission.PermissionDialogHost
import fmp.xpap.fipnede.ui.home.HomeActivity
import fmp.xpap.fipnede.ui.vibrate.VibrateApplyActivity
import jfmapo.findphone.com.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sensor.monitor.AlertManager
import java.time.Duration
import testsupport.closeScreens
import testsupport.idleUntil
import testsupport.open
import testsupport.silentAlarm
import testsupport.startedApp
import testsupport.stopAlarm

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val app = startedApp()
    /**
     * With the default of 0, only tasks already due are run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun home() = open(HomeActivity::class.java).get()

    @After
    fun tearDown() {
        closeScreens()
        stopAlarm()
    }

    @Test
    fun tabButtonsSwitchPagesAndStopEndsARunningAlarm() {
        val b = home().binding
        b.btnSetting.performClick()
        // Settings sits on pager page 1 and the find-phone page on page 0.
        assertEquals(1, b.pager.currentItem)
        b.btnFindPhone.performClick()
        assertEquals(0, b.pager.currentItem)

        silentAlarm()
        // silentAlarm is called first, as in the other alarm tests; the running flag is then
        // awaited rather than read at once.
        AlertManager.sendAlert()
        idleUntil { AlertManager.controller.alertRunning.value }
        assertTrue(b.btnStop.isVisible)
        b.btnStop.performClick()
        idleUntil { !AlertManager.controller.alertRunning.value }
        assertFalse(AlertManager.controller.alertRunning.value)
        assertFalse(b.btnStop.isVisible)
    }

    @Test
    fun afterAFirstApplyTheDashboardAsksOnceForNotifications() {
        // A first HomeActivity loads the classes, so the next one resumes well within the tip's 2 s.
        open(HomeActivity::class.java).close()
        // Applying with the screen's default choices counts as the first apply.
        val apply = open(VibrateApplyActivity::class.java).get()
        apply.binding.btnApply.performClick()
        idleUntil { apply.isFinishing }
        val home = home()
        assertTrue(home.binding.successTip.isVisible)
        // 400 ms lets the dashboard's delayed prompt show before its fragment is looked up.
        idle(400)
        val dashboard = home.supportFragmentManager.fragments.filterIsInstance<FindSettingsFragment>().single()
        assertNotNull(dashboard.childFragmentManager.findFragmentByTag("Notifi"))
        // Decoded with a default of true, so false means the flag was written, not merely left
        // unset.
        assertFalse(AppStorage.commonStore.decodeBool("isFirstApply", true))
    }

    @Test
    fun notificationDialogAllowAsksForPostNotificationsAndLaterCloses() {
        val home = home()
        val dialog = PermissionDialogHost().apply { show(home.supportFragmentManager, "Notifi") }
        idle()
        dialog.requireView().findViewById<android.view.View>(R.id.btn_positive).performClick()
        // The positive button must request exactly POST_NOTIFICATIONS and then dismiss the dialog.
        assertArrayEquals(
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(home).lastRequestedPermission.requestedPermissions
        )
        idle()
        assertNull(home.supportFragmentManager.findFragmentByTag("Notifi"))

        val later = PermissionDialogHost().apply { show(home.supportFragmentManager, "Notifi") }
        idle()
        // The negative button only dismisses; no permission request is checked.
        later.requireView().findViewById<android.view.View>(R.id.btn_negative).performClick()
        idle()
        assertNull(home.supportFragmentManager.findFragmentByTag("Notifi"))
    }
}
