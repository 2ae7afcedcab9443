package fmp.xpap.fipnede.ui.protection

import kotlin.Unit
import kotlin.jvm.functions.Function0

class ClapDismissAction(
    private val onCheck: Function0<Boolean>,
    private val activity: ClapProtectionActivity,
) : Function0<Unit> {

    /**
     * Runs onCheck before clearing pendingAction and ignores its Boolean result.
     */
    override fun invoke() {
        onCheck.invoke()
        val pendingAction = activity.pendingAction
        pendingAction.value = null
    }
}
