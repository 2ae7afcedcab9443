package fmp.xpap.fipnede.ui.protection

import app.analytics.ClickTracker

/** Switch click handler: calls the event helper with a key for the current state and stores a pending toggle request. */
class ChargerSwitchClick(
    private val enabled: Boolean,
    private val activity: ChargerProtectionActivity
) : () -> Unit {
    override fun invoke() {
        // The event key depends on the state before the click, not after.
        if (enabled) {
            ClickTracker.track("find", 3, "findmy_qx")
        } else {
            ClickTracker.track("find", 3, "findmy_jh")
        }
        // Nothing toggles yet. The request is only stored in closeAction for the activity to pick
        // up.
        activity.closeAction.value = ChargerToggleRequest(activity, enabled)
    }
}
