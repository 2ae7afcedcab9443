/*
 * Feeds fake sensor readings and power broadcasts to the three sensor-based protections and
 * watches whether the shared alert controller starts its alarm. Each test turns a protection on
 * with its toggle action given false, delivers events through the shadow SensorManager or
 * sendBroadcast, and reads fired after the main looper has run. Passing true turns a protection
 * off; every test does so twice, then expects the alarm stopped, the listener or receiver gone and
 * the SoundState flag false. The alarm is silenced in setUp and stopped in tearDown.
 */
package fmp.xpap.fipnede.ui.protection

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import app.common.SoundState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import sensor.monitor.AlertManager
import sensor.monitor.ShakeDetector
import testsupport.idleUntil
import testsupport.silentAlarm
import testsupport.startedApp
import testsupport.stopAlarm

@RunWith(RobolectricTestRunner::class)
class ProtectionSensorsTest {
    private val context: Context = startedApp()
    private val sensors = shadowOf(context.getSystemService(SensorManager::class.java))
    /**
     * A getter, so each read reflects the alarm state at that moment rather than when the test was
     * built.
     */
    private val fired get() = AlertManager.controller.alertRunning.value

    @Before
    fun setUp() = silentAlarm()

    @After
    fun tearDown() {
        stopAlarm()
    }

    /** Delivers one reading of [type] and reports whether the alarm has fired since. */
    private fun reading(type: Int, vararg values: Float): Boolean {
        // getDefaultSensor only finds a sensor already added to the shadow manager, which is why
        // each test calls addSensor before its first reading.
        val sensor = context.getSystemService(SensorManager::class.java).getDefaultSensor(type)
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build())
        // Idling the main looper lets any work the listener posted run before fired is read.
        shadowOf(Looper.getMainLooper()).idle()
        return fired
    }

    @Test
    fun dontTouchFiresOnAMovePastTheThresholdOnly() {
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        DonPhoneSensorToggleAction(false)()
        assertTrue(SoundState.dontTouchProtectionOn.value)
        assertFalse(reading(Sensor.TYPE_ACCELEROMETER, 0.1f, 0f, 9.8f))
        // Against the first reading, x rises by 0.4 and z by 1.2 here and nothing fires; the next
        // reading differs only in y, up from 0.4 to 1.0, and fires.
        assertFalse(reading(Sensor.TYPE_ACCELEROMETER, 0.5f, 0.4f, 11f))
        assertTrue(reading(Sensor.TYPE_ACCELEROMETER, 0.5f, 1.0f, 11f))

        DonPhoneSensorToggleAction(true)()
        DonPhoneSensorToggleAction(true)()
        // Waits until the alarm started above has stopped before checking that the listener was
        // removed.
        idleUntil { !fired }
        assertFalse(sensors.hasListener(ShakeDetector.shakeListener))
        assertFalse(SoundState.dontTouchProtectionOn.value)

        // Armed again after the phone was laid on its side: the first reading is a new baseline.
        DonPhoneSensorToggleAction(false)()
        assertFalse(reading(Sensor.TYPE_ACCELEROMETER, 9.8f, 0f, 0.3f))
        // Turns protection off again so its listener does not outlive the test.
        DonPhoneSensorToggleAction(true)()
    }

    @Test
    fun antiPocketFiresWhenTheDistanceRisesAfterTheBaseReading() {
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY))
        AntiPocketSensorToggleAction(false)()
        assertTrue(SoundState.antiPocketProtectionOn.value)
        // 5 is the base reading; dropping to 0 stays quiet, and the rise back to 5 fires.
        assertFalse(reading(Sensor.TYPE_PROXIMITY, 5f))
        assertFalse(reading(Sensor.TYPE_PROXIMITY, 0f))
        assertTrue(reading(Sensor.TYPE_PROXIMITY, 5f))

        AntiPocketSensorToggleAction(true)()
        AntiPocketSensorToggleAction(true)()
        idleUntil { !fired }
        // An empty list means no sensor listener of any kind is left registered.
        assertEquals(emptyList<Any>(), sensors.listeners)
        assertFalse(SoundState.antiPocketProtectionOn.value)
    }

    @Test
    fun chargerFiresOnUnplugOnlyWhileOnAndTurnsOffTwice() {
        val unplug = Intent(Intent.ACTION_POWER_DISCONNECTED)
        context.sendBroadcast(unplug)
        shadowOf(Looper.getMainLooper()).idle()
        // Before the protection is on, an unplug broadcast does not start the alarm.
        assertFalse(fired)

        ChargerReceiverToggle(false)()
        assertTrue(SoundState.chargerProtectionOn.value)
        context.sendBroadcast(unplug)
        // Once on, the same broadcast starts the alarm; the test waits for it instead of reading
        // the flag at once.
        idleUntil { fired }

        ChargerReceiverToggle(true)()
        ChargerReceiverToggle(true)()
        idleUntil { !fired }
        assertFalse(SoundState.chargerProtectionOn.value)
        context.sendBroadcast(unplug)
        shadowOf(Looper.getMainLooper()).idle()
        // After turning off, the receiver no longer reacts to an unplug.
        assertFalse(fired)
    }
}
