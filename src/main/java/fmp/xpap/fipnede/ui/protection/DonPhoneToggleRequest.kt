/*
 * Deferred toggle that passes the sensor toggle to showAdOrHandle as its close callback and always
 * returns true.
 */
package fmp.xpap.fipnede.ui.protection

class DonPhoneToggleRequest(
    private val activity: DonPhoneProtectionActivity,
    private val isChecked: Boolean
) : () -> Boolean {
    override fun invoke(): Boolean {
        // 15：来源编号（findSource）
        activity.showAdOrHandle(15, DonPhoneSensorToggleAction(isChecked))
        return true
    }
}
