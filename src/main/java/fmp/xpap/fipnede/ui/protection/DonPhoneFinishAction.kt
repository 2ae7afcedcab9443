/*
 * A no-argument function object whose call finishes the activity it was given.
 */
package fmp.xpap.fipnede.ui.protection

class DonPhoneFinishAction(private val activity: DonPhoneProtectionActivity) : () -> Unit { override fun invoke() = activity.finish() }
