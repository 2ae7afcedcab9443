package fmp.xpap.fipnede.ui.protection

class DonPhoneDismissAction(
    private val condition: () -> Boolean,
    private val activity: DonPhoneProtectionActivity
) : () -> Unit {
    /**
     * closeAction is always cleared after condition runs, whatever it returns.
     */
    override fun invoke() {
        condition.invoke()
        activity.closeAction.value = null
    }
}
