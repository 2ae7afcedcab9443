package fmp.xpap.fipnede.ui.protection

/**
 * Restarts sound-level monitoring; an object because it holds no state.
 */
object ClapMonitorStartAction : () -> Unit { override fun invoke() = sensor.monitor.SoundLevelMonitor.startMonitoring() }
