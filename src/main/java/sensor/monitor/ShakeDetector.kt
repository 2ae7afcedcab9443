/*
 * Raises the alert when three-axis readings change sharply between consecutive events. The first
 * event only stores x, y and z, and every later event is compared with the stored values before
 * replacing them. Setting any of lastX, lastY or lastZ back to null makes the next event a fresh
 * baseline.
 */
package sensor.monitor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

object ShakeDetector {

    @JvmField
    var lastX: Float? = null
    @JvmField
    var lastY: Float? = null
    @JvmField
    var lastZ: Float? = null

    @JvmField
    val shakeListener = object : SensorEventListener {

        override fun onSensorChanged(event: SensorEvent?) {

            // A null event reads as all zeros, so it can count as a shake against a nonzero
            // baseline.
            val x = event?.values?.get(0) ?: 0f
            val y = event?.values?.get(1) ?: 0f
            val z = event?.values?.get(2) ?: 0f

            val previousX = lastX
            val previousY = lastY
            val previousZ = lastZ

            if (previousX == null || previousY == null || previousZ == null) {
                lastX = x
                lastY = y
                lastZ = z
                return
            }

            // Worked example: a previous x of 1.0 and a current x of 0.4 give deltaX 0.6, which
            // meets the 0.55 threshold below.
            val deltaX = Math.abs(previousX - x)
            val deltaY = Math.abs(previousY - y)
            val deltaZ = Math.abs(previousZ - z)

            // Shake when x or y moves by 0.55 or z by 3 since the last reading
            val isShaking = deltaX >= 0.55f || deltaY >= 0.55f || deltaZ >= 3f

            if (isShaking) {
                AlertManager.sendAlert()
            }

            // The stored values are updated after the check, so each event is compared only with
            // the one just before it.
            lastX = x
            lastY = y
            lastZ = z
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }
}
