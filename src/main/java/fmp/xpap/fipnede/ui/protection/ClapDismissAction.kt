package fmp.xpap.fipnede.ui.protection

import kotlin.Unit

class ClapDismissAction(
    private val onCheck: Function0<Boolean>,
    private val activity: ClapProtectionActivity,
) : Function0<Unit> {

    /**
     * Runs onCheck before clearing closeAction and ignores its Boolean result.
     */
    override fun invoke() {
        onCheck.invoke()
        activity.closeAction.value = null
    }
}
