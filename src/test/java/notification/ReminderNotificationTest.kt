package notification

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import notification.dismiss.CloseReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReminderNotificationTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val manager = context.getSystemService(NotificationManager::class.java)

    private fun post(id: Int) = manager.notify(id, NotificationCompat.Builder(context, "fmp_channel")
        .setSmallIcon(android.R.drawable.ic_dialog_info).build())

    @Test
    fun closeBroadcastFromTheFactoryCancelsReminderTen() {
        post(10); post(11)
        val pending = CloseReceiver.PendingIntentFactory.createPendingIntent(context)
        val sent = shadowOf(pending).savedIntent
        CloseReceiver().onReceive(context, sent)
        assertEquals(listOf(11), manager.activeNotifications.map { it.id })
    }

    @Test
    fun otherActionOrMissingIdCancelsNothing() {
        post(10)
        CloseReceiver().onReceive(context, Intent("other").putExtra("closePushId", 10))
        CloseReceiver().onReceive(context, Intent("fmp.xpap.fipnede.action.close"))
        assertEquals(1, shadowOf(manager).size())
    }
}
