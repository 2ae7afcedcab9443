package fmp.xpap.fipnede.ui.protection

class ResetCallbackAction(
    private val condition: () -> Boolean,
    private val activity: DonPhoneProtectionActivity
) : () -> Unit {
    /**
     * actionState is always cleared after condition runs, whatever it returns.
     */
    override fun invoke() {
        condition.invoke()
        activity.actionState.value = null
    }
}
