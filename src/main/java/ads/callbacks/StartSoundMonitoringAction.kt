package ads.callbacks

import sensor.monitor.SoundLevelMonitor

/**
 * Starts the clap sound monitor: the follow-up action that ClapEnableAction and the granted
 * background permission hand to ClapProtectionActivity.launchFindMyFlow.
 */
object StartSoundMonitoringAction : () -> Unit {
    override fun invoke() {
        SoundLevelMonitor.startMonitoring()
    }
}
