/*
 * Callable action that finishes the given ChargerProtectionActivity when invoked.
 */
package fmp.xpap.fipnede.ui.protection

/** Closes the activity. */
class ChargerFinishAction(private val activity: ChargerProtectionActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
