package ads.callbacks

import fmp.xpap.fipnede.ui.protection.ClapProtectionActivity

class ProtectionBoolLambda(private val activity: ClapProtectionActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        activity.launchFindMyFlow(
            14,
            CacheResetAction
        )
        // Reports true whatever launchFindMyFlow did.
        return true
    }
}
