/*
 * Flips DonPhone protection using the accelerometer, where isChecked is the current state: true
 * turns it off and false turns it on. Turning it off unregisters ShakeDetector's shared listener,
 * stops any alert, sets SoundState to off and clears the stored last x, y and z readings. Turning
 * it on registers that same listener for the default accelerometer and sets SoundState to on.
 */
package fmp.xpap.fipnede.ui.protection

import app.common.SoundState
import app.context.AppContextHolder
import sensor.monitor.AlertManager

class DonPhoneSensorToggleAction(private val isChecked: Boolean) : () -> Unit {
    override fun invoke() {
        val listener = sensor.monitor.ShakeDetector.shakeListener
        if (isChecked) {
            val sensorManager = AppContextHolder.appContext.getSystemService(android.content.Context.SENSOR_SERVICE) as android.hardware.SensorManager
            sensorManager.unregisterListener(listener)
            AlertManager.stopAlert()
            SoundState.dontTouchProtectionOn.value = false
            sensor.monitor.ShakeDetector.lastX = null
            sensor.monitor.ShakeDetector.lastY = null
            sensor.monitor.ShakeDetector.lastZ = null
        } else {
            val sensorManager = AppContextHolder.appContext.getSystemService(android.content.Context.SENSOR_SERVICE) as android.hardware.SensorManager
            sensorManager.registerListener(listener, sensorManager.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER), android.hardware.SensorManager.SENSOR_DELAY_NORMAL)
            SoundState.dontTouchProtectionOn.value = true
        }
    }
}
