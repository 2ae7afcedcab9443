/*
 * Holds app-wide notification helpers: a lazily created NotificationManagerCompat, a single lazily
 * created ReminderNotifier, and the permission check the polling loop runs before any reminder is
 * built. Because notifierLazy yields one instance, the notifier's variant rotation lasts for the
 * whole process.
 */
package app.notification

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.context.AppContextHolder

object NotificationUtils {

    /**
     * Created on first use from the application context; ReminderNotifier uses it both to cancel
     * the old reminder and to post the new one.
     */
    val managerLazy: Lazy<NotificationManagerCompat> = lazy {
        NotificationManagerCompat.from(AppContextHolder.appContext)
    }
    val notifierLazy = lazy {
        ReminderNotifier()
    }
    var openedFromNotification = false

    fun canPostNotifications(): Boolean {
        // From API 33 the runtime POST_NOTIFICATIONS permission decides; on older versions the
        // areNotificationsEnabled() decides.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(AppContextHolder.appContext, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(AppContextHolder.appContext).areNotificationsEnabled()
        }
    }
}
