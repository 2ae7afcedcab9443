package fmp.xpap.fipnede.ui.protection

/**
 * Restarts sound-level monitoring; an object because it holds no state.
 */
object SensorResetAction : () -> Unit { override fun invoke() = sensor.monitor.SoundLevelMonitor.startMonitoring() }
