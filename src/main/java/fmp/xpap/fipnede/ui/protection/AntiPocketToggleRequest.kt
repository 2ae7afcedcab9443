/*
 * Deferred toggle that hands the sensor toggle to launchFindMyFlow as its follow-up and always
 * returns true.
 */
package fmp.xpap.fipnede.ui.protection

class AntiPocketToggleRequest(private val activity: AntiPocketProtectionActivity, private val isChecked: Boolean) : () -> Boolean {
    override fun invoke(): Boolean {
        // 17：来源编号（findSource）
        activity.launchFindMyFlow(17, AntiPocketSensorToggleAction(isChecked))
        return true
    }
}
