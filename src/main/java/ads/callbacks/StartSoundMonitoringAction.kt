package ads.callbacks

import sensor.monitor.SoundLevelMonitor

/**
 * Follow-up action that ClapEnableAction hands to launchFindMyFlow.
 */
object StartSoundMonitoringAction : () -> Unit {
    override fun invoke() {
        SoundLevelMonitor.startMonitoring()
    }
}
