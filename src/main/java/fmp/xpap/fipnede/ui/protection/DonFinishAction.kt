package fmp.xpap.fipnede.ui.protection

/**
 * Closes the phone protection page, as a reusable () -> Unit instance.
 */
class DonFinishAction(private val activity: DonPhoneProtectionActivity) : () -> Unit { override fun invoke() = activity.finish() }
