/*
 * Dismisses a notification when a broadcast with the close action arrives. PendingIntentFactory
 * builds that broadcast with notification id 10 under closePushId, and onReceive cancels whatever
 * id it finds, skipping missing or negative ids. Each PendingIntent gets its own request code from
 * the shared requestCounter.
 */
package notification.dismiss

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat

class CloseReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return

        // Make sure the receiver was triggered since we intended it to be
        if (
            intent == null
            ||
            intent.action != "fmp.xpap.fipnede.action.close") return

        // A missing extra reads as -1, which the guard below skips, while the factory's id 10
        // passes.
        val notificationId = intent.getIntExtra("closePushId", -1)
        if (notificationId >= 0) {
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.cancel(notificationId)
        }
    }

    object PendingIntentFactory {
        fun createPendingIntent(context: Context): PendingIntent {
            val intent = Intent().apply {
                action = "fmp.xpap.fipnede.action.close"
                putExtra("closePushId", 10)
            }

            val flags = when {
                // Android 12 requires an explicit mutability flag
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                }
                else -> PendingIntent.FLAG_UPDATE_CURRENT
            }

            // Worked example: at 1000 the call returns code 1000 and leaves the counter at 1001,
            // so the next call resets it to 5. Codes therefore cycle through 5 to 1000.
            if (requestCounter > 1000) {
                requestCounter = 5
            }
            // Different request codes keep each PendingIntent separate. With the same code and an
            // equal intent, FLAG_UPDATE_CURRENT would reuse the earlier one and overwrite its
            // extras.
            return PendingIntent.getBroadcast(context, requestCounter++, intent, flags)
        }
    }

    companion object {
        @JvmField
        var requestCounter = 5
    }

}
