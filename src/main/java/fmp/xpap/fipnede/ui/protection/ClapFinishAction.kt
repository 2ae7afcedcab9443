/*
 * Callback that finishes the given clap protection activity when invoked.
 */
package fmp.xpap.fipnede.ui.protection


class ClapFinishAction(
    private val activity: ClapProtectionActivity,
) : Function0<Unit> {

    override fun invoke() {
        activity.finish()
    }
}
