package fmp.xpap.fipnede.ui.protection


class ClapOffRequest(
    private val activity: ClapProtectionActivity,
) : Function0<Boolean> {

    /**
     * Starts the flow with ClapMonitorStopAction as onClose and always reports true.
     */
    override fun invoke(): Boolean {
        activity.launchFindMyFlow(
            findSource = 14,
            onClose = ClapMonitorStopAction,
        )
        return true
    }
}
