package ads.callbacks

import sensor.monitor.SoundLevelMonitor

/**
 * Follow-up action that ProtectionBoolLambda hands to launchFindMyFlow.
 */
object CacheResetAction : () -> Unit {
    override fun invoke() {
        SoundLevelMonitor.startMonitoring()
    }
}
