/*
 * Calls the activity's launchFindMyFlow with 14 and StartSoundMonitoringAction, the object that
 * starts SoundLevelMonitor, as its second argument.
 */
package ads.callbacks

import fmp.xpap.fipnede.ui.protection.ClapProtectionActivity

class ClapEnableAction(private val activity: ClapProtectionActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        activity.launchFindMyFlow(
            14,
            StartSoundMonitoringAction
        )
        // Reports true whatever launchFindMyFlow did.
        return true
    }
}
