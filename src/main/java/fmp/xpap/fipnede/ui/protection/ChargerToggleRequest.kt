package fmp.xpap.fipnede.ui.protection

/** Passes a [ChargerReceiverToggle] for the given state to the activity. */
class ChargerToggleRequest(
    private val activity: ChargerProtectionActivity,
    private val enabled: Boolean
) : () -> Boolean {
    /**
     * The toggle is handed to launchFindMyFlow with code 16 instead of running here. The result is
     * always true.
     */
    override fun invoke(): Boolean {
        activity.launchFindMyFlow(16, ChargerReceiverToggle(enabled))
        return true
    }
}
