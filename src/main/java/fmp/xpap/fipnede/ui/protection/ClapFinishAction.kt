package fmp.xpap.fipnede.ui.protection

import kotlin.jvm.functions.Function0

/**
 * Closes the clap screen wherever a no-argument callback is expected.
 */
class ClapFinishAction(
    private val activity: ClapProtectionActivity,
) : Function0<Unit> {

    override fun invoke() {
        activity.finish()
    }
}
