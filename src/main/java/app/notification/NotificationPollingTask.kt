/*
 * Runs an endless coroutine loop that waits 5 seconds, then checks once a minute whether to post a
 * reminder notification, and asks the shared ReminderNotifier to show it only when every gate
 * passes. The gates run in order: notification permission, time since first install, time since
 * the last reminder (which ReminderNotifier writes back), no counted activity and no
 * HomeActivity.ignoreResume, and finally an unlocked, interactive device held in portrait.
 */
package app.notification

import android.app.KeyguardManager
import android.content.Context.KEYGUARD_SERVICE
import android.content.Context.POWER_SERVICE
import android.content.res.Configuration
import android.os.PowerManager
import app.common2.AppStorage
import app.common2.PackageFirstInstallTime
import app.common2.PackageInfoLoader.withPackageInfo
import app.config.AdContentLoader
import app.context.AppContextHolder
import fmp.xpap.fipnede.app.SessionCounter
import fmp.xpap.fipnede.ui.home.HomeActivity
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

object NotificationPollingTask {

    suspend fun CoroutineScope.poll() {
        delay(5000)

        while (true) {
            // Cancelling the scope ends the loop here, or inside either delay, which is
            // cancellable and throws CancellationException.
            if (!isActive) return

            val canPost = NotificationUtils.canPostNotifications()

            // canPost is checked first, so the install-time lookup is skipped entirely while
            // notifications are blocked.
            val shouldShowReminder = if (canPost && System.currentTimeMillis() -
                        AppContextHolder.appContext.withPackageInfo(
                            "firstInstallTimeMillions",
                            PackageFirstInstallTime
                        ) >= 2520000L // 42 minutes after first install
            ) {

                val now = System.currentTimeMillis()
                val lastTs = AppStorage.commonStore.decodeLong("last_notifi_time")
                // The configured value is in minutes, so 30 becomes 1,800,000 ms, and a reminder
                // stored 20 minutes ago still blocks this one.
                val interval = AdContentLoader.getNotifiInternal() * 60 * 1000L

                val sessionCount = SessionCounter.Session.activityCount

                if (now - lastTs < interval) {
                    AdContentLoader.getNotifiInternal()
                    false
                } else if (sessionCount > 0 || HomeActivity.ignoreResume) {
                    false
                } else {
                    val keyguardManager = AppContextHolder.appContext
                        .getSystemService(KEYGUARD_SERVICE) as KeyguardManager
                    val notLocked = !keyguardManager.isKeyguardLocked

                    val powerManager = AppContextHolder.appContext
                        .getSystemService(POWER_SERVICE) as PowerManager
                    val screenOn = powerManager.isInteractive

                    val portrait = AppContextHolder.appContext.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

                    // All three must hold, so a locked, dark or landscape device simply waits for
                    // a later tick.
                    notLocked && screenOn && portrait
                }
            } else false

            if (shouldShowReminder) NotificationUtils.notifierLazy.value.showNotification()

            delay(1.minutes)
        }

    }
}
