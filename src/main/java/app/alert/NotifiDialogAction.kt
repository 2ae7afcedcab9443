package app.alert

import androidx.core.os.bundleOf
import app.analytics.AnalyticsReporter
import app.notification.NotificationUtils
import app.permission.PermissionDialogHost
import fmp.xpap.fipnede.ui.home.HomeActivity

class NotifiDialogAction(private val fragment: FindSettingsFragment) : () -> Unit {
    override fun invoke() {
        AnalyticsReporter.logEvent("findmy_sh")
        // Throws if the fragment is detached or hosted by anything but HomeActivity.
        val homeActivity = fragment.requireActivity() as HomeActivity
        // If notifications are already allowed, the notifications-off flag is cleared; otherwise the
        // permission dialog opens with showUi off.
        if (NotificationUtils.canPostNotifications()) {
            AdViewModel.getNotifyBarShown().value = false
        } else {
            val dialog = PermissionDialogHost()
            dialog.arguments = bundleOf("showUi" to false)
            dialog.show(homeActivity.supportFragmentManager, "Notifi")
        }
    }
}
