package fmp.xpap.fipnede.ui.protection

/**
 * Runs [onConfirm], then clears the activity's pending action.
 */
class ChargerDismissAction(
    private val onConfirm: () -> Boolean,
    private val activity: ChargerProtectionActivity
) : () -> Unit {
    override fun invoke() {
        // The Boolean result is ignored. The pending action is cleared after onConfirm either way.
        onConfirm()
        activity.closeAction.value = null
    }
}
