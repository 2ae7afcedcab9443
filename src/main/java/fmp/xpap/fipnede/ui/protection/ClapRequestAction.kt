package fmp.xpap.fipnede.ui.protection


class ClapRequestAction(
    private val activity: ClapProtectionActivity,
) : Function0<Boolean> {

    /**
     * Starts the flow with ResetStateAction as onGranted and always reports true.
     */
    override fun invoke(): Boolean {
        activity.launchFindMyFlow(
            findSource = 14,
            onClose = ResetStateAction,
        )
        return true
    }
}
