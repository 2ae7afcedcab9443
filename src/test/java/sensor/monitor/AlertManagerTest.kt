/*
 * Robolectric tests of AlertManager's alarm. setUp stores the sound tag and turns sound, torch and
 * vibration on. Each test sends an alert, waits on the main looper until the controller's player
 * has started, and checks camera 0's torch and the recorded vibration. The alarm then ends through
 * stopAlert or through ringDurationMs, after which the player must be in END state and the torch
 * off.
 */
package sensor.monitor

import android.content.Context
import android.hardware.camera2.CameraManager
import android.media.MediaPlayer
import android.os.CombinedVibration
import android.os.Looper
import android.os.VibrationAttributes
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.common.SoundState
import app.common2.AppStorage
import jfmapo.findphone.com.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import testsupport.alarmHardware
import testsupport.idleUntil
import testsupport.startedApp
import testsupport.stopAlarm

/** SDK 35 vibrates through VibratorManager, which Robolectric leaves unrecorded. */
@Implements(className = "android.os.SystemVibratorManager", isInAndroidSdk = false)
class RecordingVibratorManager {
    /**
     * Takes the place of the system vibrator manager's vibrate and keeps the effect in the
     * companion's vibration; cancel sets it back to null, so a non-null value means a vibration is
     * on.
     */
    @Implementation
    fun vibrate(uid: Int, opPkg: String?, effect: CombinedVibration, reason: String?, attributes: VibrationAttributes?) {
        vibration = effect
    }

    @Implementation
    fun cancel() {
        vibration = null
    }

    /**
     * A static field shared by every test in the process; vibrating() reads it.
     */
    companion object {
        @JvmStatic
        var vibration: CombinedVibration? = null
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingVibratorManager::class])
class AlertManagerTest {
    private val context: Context = startedApp()
    private val camera get() = shadowOf(context.getSystemService(CameraManager::class.java))
    private val controller = AlertManager.controller

    @Before
    fun setUp() {
        alarmHardware(context)
        // The tag cat is why the first test expects R.raw.fmp_cat as the player's data source.
        runBlocking { AppStorage.getLocalDataStore(context).edit { it[stringPreferencesKey("soundTag")] = "cat" } }
        SoundState.soundEnabled.value = true
        SoundState.flashlightEnabled.value = true
        SoundState.vibrationEnabled.value = true
        // With 0, the first test's alarm keeps running until stopAlert; the second test sets 300
        // ms so the timer ends it.
        SoundState.ringDurationMs.value = 0L
    }

    @After
    fun tearDown() {
        stopAlarm()
    }

    /**
     * Null until the controller's player has reached STARTED, so idleUntil can wait for it to be
     * prepared and started.
     */
    private fun playing(): MediaPlayer? =
        controller.player?.mediaPlayer?.takeIf { shadowOf(it).state == ShadowMediaPlayer.State.STARTED }

    @Test
    fun sendAlertPlaysTheChosenSoundLightsTheTorchAndVibratesUntilStopAlert() {
        AlertManager.sendAlert()
        idleUntil { playing() != null }
        val player = playing()!!
        // Equality rests on alarmHardware's descriptor transform, which names a raw resource by
        // its offset in the apk.
        val cat = DataSource.toDataSource(context.resources.openRawResourceFd(R.raw.fmp_cat))
        assertEquals(cat, shadowOf(player).dataSource)
        assertTrue(camera.getTorchMode("0"))
        assertTrue(vibrating())

        AlertManager.stopAlert()
        idleUntil { !controller.alertRunning.value }
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        assertFalse(camera.getTorchMode("0"))
        assertFalse(vibrating())
    }

    @Test
    fun aSecondSendAlertWhileOneRunsIsIgnoredAndTheDurationTimerEndsTheAlarm() {
        SoundState.ringDurationMs.value = 300L
        AlertManager.sendAlert()
        idleUntil { playing() != null }
        val first = playing()
        AlertManager.sendAlert()
        // Runs the looper so any work the second sendAlert posted is done before the player is
        // compared.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(first, controller.player?.mediaPlayer)

        // No stopAlert here: only the 300 ms timer can end the alarm, as idleUntil moves the
        // looper's clock 50 ms at a time.
        idleUntil { !controller.alertRunning.value }
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).state)
        assertFalse(camera.getTorchMode("0"))
    }

    private fun vibrating() = RecordingVibratorManager.vibration != null
}
