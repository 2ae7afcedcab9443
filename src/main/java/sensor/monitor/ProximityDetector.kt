package sensor.monitor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

/**
 * Raises the alert whenever the proximity reading is higher than the previous one. The first event
 * after firstReading is true only records a baseline, so setting firstReading back to true starts
 * over from the next event.
 */
object ProximityDetector {

    @JvmField
    var lastProximity = 0f
    @JvmField
    var firstReading = true

    @JvmField
    val listener = object : SensorEventListener {

        override fun onSensorChanged(event: SensorEvent?) {

            if (event == null) return

            val sensorType = event.sensor?.type

            // Proximity type = 8
            if (sensorType != Sensor.TYPE_PROXIMITY) return

            // A missing or empty values array reads as 0. For example, readings of 0 then 5 count
            // as moving away and trigger the alert.
            val currentProximity = event.values?.firstOrNull() ?: 0f

            if (firstReading) {
                lastProximity = currentProximity
                firstReading = false
                return
            }

            // Proximity increasing → Moving away
            val movingAway = currentProximity > lastProximity

            lastProximity = currentProximity

            if (movingAway) {
                AlertManager.sendAlert()
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }
}
