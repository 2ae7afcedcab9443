/*
 * Handles the two buttons of the notification permission dialog: action 0 closes it, and any other
 * action drives the permission flow. The confirm path starts StartupLogTask in the home activity's
 * lifecycle scope. It then either fires the system POST_NOTIFICATIONS prompt or sends the user to
 * this app's settings page. The host dialog must sit in a HomeActivity, since both casts require
 * it, and the isDisabledPermission flag in AppStorage.commonStore carries state between clicks.
 */
package app.permission

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.alert.StartupLogTask
import app.analytics.AnalyticsReporter
import app.common2.AppStorage
import fmp.xpap.fipnede.ui.home.HomeActivity
import kotlinx.coroutines.launch

class PermissionDialogButtonListener(
    private val dialog: PermissionDialogHost,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                AnalyticsReporter.logEvent("findmy_sc", null)
                dialog.dismiss()
            }

            else -> {
                val home = dialog.requireActivity() as HomeActivity
                val scope = home.lifecycleScope
                // The job is stored on the activity in backgroundJob, overwriting any earlier
                // reference, and runs in the activity's lifecycle scope.
                home.backgroundJob = scope.launch(
                    block = { StartupLogTask.execute() }
                )
                if (dialog.soundRequested) {
                    AnalyticsReporter.logEvent("findmy_sb", null)
                }

                val activity = dialog.requireActivity() as HomeActivity
                // Below API 33 the inner check can never pass, so older devices go straight to
                // settings; on 33 and up, a pending rationale also skips the prompt.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                    || !activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                    val store = AppStorage.commonStore
                    val isDisabled = store.decodeBool("isDisabledPermission", false)
                    // The system prompt is shown only once; later clicks open the app settings instead.
                    if (!(isDisabled) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        AnalyticsReporter.logEvent("findmy_sd", null)
                        store.encode("isDisabledPermission", true)
                        activity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                        dialog.dismiss()
                        return
                    }
                }
                // On the settings path the dialog stays open, and ignoreResume is raised before
                // leaving the app.
                HomeActivity.ignoreResume = true
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.parse("package:${dialog.requireContext().packageName}")
                }
                dialog.startActivity(intent)
            }
        }
    }
}
