/*
 * Flips proximity-based anti-pocket protection, where isChecked is the current state: true turns
 * it off and false turns it on. Turning it off unregisters the shared ProximityDetector listener,
 * sets SoundState to off, stops any alert and resets the detector's lastProximity and
 * firstReading. Turning it on registers the same listener for the default proximity sensor and
 * sets SoundState to on.
 */
package fmp.xpap.fipnede.ui.protection

import app.common.SoundState
import app.context.AppContextHolder
import sensor.monitor.AlertManager

class AntiPocketSensorToggleAction(private val isChecked: Boolean) : () -> Unit {
    override fun invoke() {
        val listener = sensor.monitor.ProximityDetector.listener
        if (isChecked) {
            val sensorManager = AppContextHolder.appContext.getSystemService(android.content.Context.SENSOR_SERVICE) as android.hardware.SensorManager
            sensorManager.unregisterListener(listener)
            SoundState.antiPocketProtectionOn.value = false
            AlertManager.stopAlert()
            sensor.monitor.ProximityDetector.lastProximity = 0f
            sensor.monitor.ProximityDetector.firstReading = true
        } else {
            val sensorManager = AppContextHolder.appContext.getSystemService(android.content.Context.SENSOR_SERVICE) as android.hardware.SensorManager
            val proximitySensor = sensorManager.getDefaultSensor(android.hardware.Sensor.TYPE_PROXIMITY)
            sensorManager.registerListener(listener, proximitySensor, android.hardware.SensorManager.SENSOR_DELAY_NORMAL)
            SoundState.antiPocketProtectionOn.value = true
        }
    }
}
