/*
 * Callback object that finishes the held activity each time it is invoked.
 */
package fmp.xpap.fipnede.ui.sound

internal class FinishAction(
    private val activity: SoundSelectActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
