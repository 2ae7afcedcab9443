package screens

import android.Manifest
import android.os.Looper
import androidx.core.view.isVisible
import app.alert.FindSettingsFragment
import app.common2.AppStorage
import app.permission.PermissionDialogHost
import fmp.xpap.fipnede.ui.home.HomeActivity
import jfmapo.findphone.com.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sensor.monitor.AlertManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeActivityTest {
    private val app = screenTestSetup()
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    @Test
    fun tabButtonsSwitchPagesAndStopEndsARunningAlarm() {
        val b = home().binding
        b.nextButton.performClick()
        assertEquals(1, b.pager.currentItem)
        b.skipButton.performClick()
        assertEquals(0, b.pager.currentItem)

        AlertManager.alertWorker.flashState.value = true
        idle()
        assertTrue(b.titleText.isVisible)
        b.titleText.performClick()
        idleUntil { !AlertManager.alertWorker.flashState.value }
        assertFalse(AlertManager.alertWorker.flashState.value)
        assertFalse(b.titleText.isVisible)
    }

    @Test
    fun afterAFirstApplyTheDashboardAsksOnceForNotifications() {
        // A first HomeActivity loads the classes, so the next one resumes well within the tip's 2 s.
        Robolectric.buildActivity(HomeActivity::class.java).setup().pause().stop().destroy()
        HomeActivity.adLoaded = true
        val home = home()
        assertTrue(home.binding.successTip.isVisible)
        idle(400)
        val dashboard = home.supportFragmentManager.fragments.filterIsInstance<FindSettingsFragment>().single()
        assertNotNull(dashboard.childFragmentManager.findFragmentByTag("Notifi"))
        assertFalse(AppStorage.counterStore.decodeBool("isFirstApply", true))
    }

    @Test
    fun notificationDialogAllowAsksForPostNotificationsAndLaterCloses() {
        val home = home()
        val dialog = PermissionDialogHost().apply { show(home.supportFragmentManager, "Notifi") }
        idle()
        dialog.requireView().findViewById<android.view.View>(R.id.btn_positive).performClick()
        assertArrayEquals(
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(home).lastRequestedPermission.requestedPermissions
        )
        idle()
        assertNull(home.supportFragmentManager.findFragmentByTag("Notifi"))

        val later = PermissionDialogHost().apply { show(home.supportFragmentManager, "Notifi") }
        idle()
        later.requireView().findViewById<android.view.View>(R.id.btn_negative).performClick()
        idle()
        assertNull(home.supportFragmentManager.findFragmentByTag("Notifi"))
    }
}
