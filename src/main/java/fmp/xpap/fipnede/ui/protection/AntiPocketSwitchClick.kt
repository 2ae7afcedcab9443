/*
 * Handles a tap on the anti-pocket switch: logs findmy_qx when on or findmy_jh when off, then
 * stores a toggle request in closeAction without toggling anything yet.
 */
package fmp.xpap.fipnede.ui.protection

import app.analytics.AnalyticsReporter

class AntiPocketSwitchClick(private val activity: AntiPocketProtectionActivity, private val isChecked: Boolean) : () -> Unit {
    override fun invoke() {
        if (isChecked) AnalyticsReporter.logEvent("findmy_qx", mapOf("find" to 4)) else AnalyticsReporter.logEvent("findmy_jh", mapOf("find" to 4))
        activity.closeAction.value = AntiPocketToggleRequest(activity, isChecked)
    }
}
