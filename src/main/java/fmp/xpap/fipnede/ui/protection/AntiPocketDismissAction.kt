/*
 * Runs the pending toggle request, ignoring its Boolean result, and then clears the activity's
 * closeAction.
 */
package fmp.xpap.fipnede.ui.protection

class AntiPocketDismissAction(
    private val onDismiss: () -> Boolean,
    private val activity: AntiPocketProtectionActivity
) : () -> Unit {
    override fun invoke() {
        onDismiss.invoke()
        activity.closeAction.value = null
    }
}
