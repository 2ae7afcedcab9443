/*
 * Exercises the reminder notification and its close action. pollOnce runs one pass of
 * NotificationPollingTask.poll under runTest, and openAllGates first opens the conditions it
 * checks: the POST_NOTIFICATIONS grant, a zero last_notifi_time and emptied Remote Config values.
 * The tests then read the notification posted with id 10 through the shadow NotificationManager
 * and follow its content and close intents. They also deliver close intents straight to
 * CloseReceiver to see which ids it cancels.
 */
package notification

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import android.view.View
import android.widget.FrameLayout
import app.common2.AppStorage
import app.notification.NotificationPollingTask
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import jfmapo.findphone.com.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest
import notification.dismiss.CloseReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.startedApp

@RunWith(RobolectricTestRunner::class)
class ReminderNotificationTest {
    private val context: Context = startedApp()
    private val manager = context.getSystemService(NotificationManager::class.java)

    /**
     * Posts a bare notification with the given id on the reminder's channel, used to see which ids
     * a close intent removes.
     */
    private fun post(id: Int) = manager.notify(id, NotificationCompat.Builder(context, "fmp_channel")
        .setSmallIcon(android.R.drawable.ic_dialog_info).build())

    @Before
    fun openAllGates() {
        shadowOf(context as Application).grantPermissions(POST_NOTIFICATIONS)
        // A last reminder time of zero puts the previous reminder as far back as possible, so the
        // timing gate is open.
        AppStorage.commonStore.encode("last_notifi_time", 0L)
        FirebaseRemoteConfig.getInstance().values.clear()
        System.setProperty("fmp.collector.url", "http://127.0.0.1:1/") // the reminder's event fails fast
    }

    /** One pass of the Application's polling loop: its first check comes 5 s after the start. */
    private fun pollOnce() = runTest {
        // The polling loop does not end by itself, so it runs in a child job that is cancelled
        // after the first check.
        val loop = launch { with(NotificationPollingTask) { poll() } }
        // runTest uses virtual time: 5_001 ms passes the 5 s start delay by one millisecond
        // without real waiting.
        advanceTimeBy(5_001)
        loop.cancel()
    }

    @Test
    fun reminderIsPostedWithItsContentIntentAndCloseActionWhenAllGatesAreOpen() {
        pollOnce()
        val reminder = shadowOf(manager).getNotification(10)
        assertEquals("fmp_channel", reminder.channelId)
        val open = shadowOf(reminder.contentIntent).savedIntent
        assertEquals("fmp.xpap.fipnede.ui.splash.LaunchActivity", open.component?.className)
        assertEquals("fromInternal", open.getStringExtra("from_notifi"))
        // The index only has to fall within 1..3; which one is chosen is not fixed.
        assertEquals(true, open.getIntExtra("from_notifi_internal_index", 0) in 1..3)
        // The close button lives in the notification's RemoteViews; apply inflates them into a
        // throwaway parent so the button can be clicked like an ordinary view.
        reminder.contentView.apply(context, FrameLayout(context)).findViewById<View>(R.id.iv_small_close).performClick()
        val close = shadowOf(context as Application).broadcastIntents.last()
        assertEquals("fmp.xpap.fipnede.action.close", close.action)
        assertEquals(10, close.getIntExtra("closePushId", -1))
    }

    @Test
    fun noReminderTooSoonAfterTheLastOrWithNotificationsOff() {
        pollOnce()
        assertEquals(1, manager.activeNotifications.size)
        manager.cancelAll()
        // Straight after a posted reminder, last_notifi_time is recent, so this pass is expected
        // to post nothing.
        pollOnce()
        assertNull(shadowOf(manager).getNotification(10))
        AppStorage.commonStore.encode("last_notifi_time", 0L)
        // The time gate is opened again, so only the denied permission keeps this pass from
        // posting.
        shadowOf(context as Application).denyPermissions(POST_NOTIFICATIONS)
        pollOnce()
        assertNull(shadowOf(manager).getNotification(10))
    }

    @Test
    fun closeBroadcastFromTheFactoryCancelsReminderTen() {
        post(10); post(11)
        val pending = CloseReceiver.PendingIntentFactory.createPendingIntent(context)
        // The pending intent's saved intent is handed to the receiver directly, as the system
        // would deliver it when the broadcast is sent.
        val sent = shadowOf(pending).savedIntent
        CloseReceiver().onReceive(context, sent)
        assertEquals(listOf(11), manager.activeNotifications.map { it.id })
    }

    @Test
    fun otherActionOrMissingIdCancelsNothing() {
        post(10)
        // A matching id with the wrong action, then the right action without closePushId: neither
        // may remove the notification.
        CloseReceiver().onReceive(context, Intent("other").putExtra("closePushId", 10))
        CloseReceiver().onReceive(context, Intent("fmp.xpap.fipnede.action.close"))
        assertEquals(1, shadowOf(manager).size())
    }
}
