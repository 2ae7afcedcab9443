package fmp.xpap.fipnede.ui.protection

import app.analytics.AnalyticsReporter

class DonPhoneSwitchClick(
    private val activity: DonPhoneProtectionActivity,
    private val isChecked: Boolean
) : () -> Unit {
    override fun invoke() {
        if (isChecked) AnalyticsReporter.logEvent("findmy_qx", mapOf("find" to 2)) else AnalyticsReporter.logEvent("findmy_jh", mapOf("find" to 2))
        // Only stores the action; nothing switches until closeAction's value is invoked.
        activity.closeAction.value = DonPhoneToggleRequest(activity, isChecked)
    }
}
