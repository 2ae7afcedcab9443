/*
 * Waits ten seconds, then logs an analytics event only if notifications can be posted.
 */
package app.alert

import app.analytics.AnalyticsReporter
import app.notification.NotificationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object StartupLogTask {
    suspend fun execute() {
        // The delay suspends rather than blocking the caller's thread.
        withContext(Dispatchers.IO) {
            delay(10000L)
        }
        if (NotificationUtils.canPostNotifications()) {
            AnalyticsReporter.logEvent("findmy_si")
        }
    }
}
