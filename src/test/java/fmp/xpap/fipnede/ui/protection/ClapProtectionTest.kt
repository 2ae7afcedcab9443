/*
 * Drives the clap protection screen under Robolectric and checks how its toggle reacts to the
 * microphone permission. Each test launches the screen through clapScreen, taps the toggle text
 * and reads closeAction, which is non-null while the loading overlay is up. With RECORD_AUDIO
 * granted, the tap shows the overlay, and once the overlay times out, the ad flow's pending
 * callback turns SoundState.clapProtectionOn on. Without the permission, the tap opens the
 * permission dialog instead. The daily show count and the alarm are global, so setUp sets them
 * before every test and tearDown resets them after.
 */
package fmp.xpap.fipnede.ui.protection

import android.Manifest.permission.RECORD_AUDIO
import android.app.Application
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.test.core.app.ActivityScenario
import app.common.SoundState
import app.common2.AppStorage
import app.permission.PermissionRequestDialog
import fmp.xpap.fipnede.ui.native_.CommonHandleActivity
import jfmapo.findphone.com.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.microphone
import testsupport.silentAlarm
import testsupport.startedApp
import testsupport.stopAlarm

@RunWith(RobolectricTestRunner::class)
class ClapProtectionTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = startedApp()
    /**
     * Held so tearDown can close whichever screen the test opened; it stays null if a test never
     * launches one.
     */
    private var scenario: ActivityScenario<ClapProtectionActivity>? = null

    @Before
    fun setUp() {
        silentAlarm()
        // Today's ad shows are used up: every flow goes through the common screen.
        AppStorage.setTodayShowCount(Int.MAX_VALUE)
        microphone { 1_000 }
    }

    @After
    fun tearDown() {
        // A screen left open keeps its endless animation, and Compose never idles again.
        scenario?.close()
        // Clears global state the toggle may have switched on, so a test that started listening
        // cannot leak into the next one.
        ClapMonitorStopAction()
        stopAlarm()
        // Undoes the Int.MAX_VALUE from setUp so later test classes start from a count of zero.
        AppStorage.setTodayShowCount(0)
    }

    private fun clapScreen(): ClapProtectionActivity {
        lateinit var activity: ClapProtectionActivity
        // onActivity runs its block on the main thread before launch returns here, so the lateinit
        // is set by the time it is read.
        scenario = ActivityScenario.launch(ClapProtectionActivity::class.java).onActivity { activity = it }
        compose.waitForIdle()
        return activity
    }

    private fun tapToggle() {
        compose.onNodeWithText(app.getString(R.string.fmp_tap_to)).performClick()
        compose.waitForIdle()
    }

    @Test
    fun withTheMicrophoneTheToggleStartsListeningOnceTheAdFlowEnds() {
        shadowOf(app).grantPermissions(RECORD_AUDIO)
        val activity = clapScreen()
        tapToggle()
        assertNotNull(activity.closeAction.value)
        // The loading overlay closes itself after 2-3 s and hands the toggle to the ad flow.
        compose.mainClock.advanceTimeBy(3_500)
        compose.waitForIdle()
        assertNull(activity.closeAction.value)
        // Runs the callback the ad flow left behind, as the common screen does when it ends;
        // protection turns on only after this, and the !! fails if no callback was registered.
        CommonHandleActivity.pendingCallback!!.invoke()
        assertTrue(SoundState.clapProtectionOn.value)
    }

    @Test
    fun withoutTheMicrophoneTheToggleOpensThePermissionDialog() {
        val activity = clapScreen()
        tapToggle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("Permission") is PermissionRequestDialog)
        assertNull(activity.closeAction.value)
    }

    @Test
    fun theMicrophoneDialogAsksForRecordAudioAndAGrantMovesTheScreenOn() {
        val activity = clapScreen()
        // With type 0, the dialog's request button asks for RECORD_AUDIO, as asserted below.
        val dialog = PermissionRequestDialog().apply { arguments = bundleOf("type" to 0) }
        dialog.show(activity.supportFragmentManager, "Permission")
        compose.waitForIdle()
        dialog.requireView().findViewById<View>(R.id.btn_request).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(RECORD_AUDIO), request.requestedPermissions)

        shadowOf(app).grantPermissions(RECORD_AUDIO)
        // Robolectric does not answer a permission request by itself, so the grant is delivered by
        // hand with the request code the activity used; the screen should then drop the dialog and
        // start the overlay.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
        compose.waitForIdle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("Permission"))
        assertNotNull(activity.closeAction.value)
    }
}
