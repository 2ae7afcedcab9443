package fmp.xpap.fipnede.ui.protection

import kotlin.jvm.functions.Function0

class ClapRequestAction(
    private val activity: ClapProtectionActivity,
) : Function0<Boolean> {

    /**
     * Starts the flow with ResetStateAction as onGranted and always reports true.
     */
    override fun invoke(): Boolean {
        activity.launchFindMyFlow(
            type = 14,
            onGranted = ResetStateAction,
        )
        return true
    }
}
