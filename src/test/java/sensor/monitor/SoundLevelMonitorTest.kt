/*
 * Robolectric tests of SoundLevelMonitor fed by a scripted microphone, with a silent alarm so that
 * firing shows only as the controller's alertRunning. A rising level must fire the alarm; steady
 * or all-zero input must not fire it within 2.5 s.
 */
package sensor.monitor

import android.os.Looper
import app.common.SoundState
import fmp.xpap.fipnede.ui.protection.ClapMonitorStopAction
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.microphone
import testsupport.silentAlarm
import testsupport.startedApp
import testsupport.stopAlarm

@RunWith(RobolectricTestRunner::class)
class SoundLevelMonitorTest {
    private val fired get() = AlertManager.controller.alertRunning.value

    @Before
    fun setUp() {
        startedApp()
        silentAlarm()
    }

    @After
    fun tearDown() {
        ClapMonitorStopAction()
        stopAlarm()
        assertFalse(SoundState.clapProtectionOn.value)
    }

    @Test
    fun loudSamplesAfterQuietOnesFireTheAlarm() {
        // Reads alternate, ten at amplitude 100 and then ten at 10,000, so loud samples follow
        // quiet ones every 20 reads.
        microphone { n -> if (n % 20 < 10) 100 else 10_000 }
        SoundLevelMonitor.startMonitoring()
        idleUntil { fired }
    }

    @Test
    fun steadySamplesDoNotFireItEvenInShortReads() {
        // Every other read brings 1/100 of the buffer: only those samples may count.
        microphone(parts = { n -> if (n % 2 == 0) 1 else 100 }) { 3_000 }
        SoundLevelMonitor.startMonitoring()
        // Real time, not looper time: the microphone source sleeps 2 ms per read, so many reads
        // happen before the main looper is run once and alertRunning is checked.
        Thread.sleep(2_500)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(fired)
    }

    @Test
    fun aSilentMicrophoneDoesNotFireIt() {
        // All-zero samples, as when the microphone is turned off for apps.
        microphone { 0 }
        SoundLevelMonitor.startMonitoring()
        Thread.sleep(2_500)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(fired)
    }
}
