/*
 * Builds and posts one custom-layout reminder notification, rotating through three content
 * variants on successive calls. Each call makes sure the high-importance channel exists, cancels
 * the previous reminder under the same ID, logs which variant is shown, builds the RemoteViews and
 * a tap intent into LaunchActivity, then stores the post time under the key the polling task reads
 * and advances the variant.
 */
package app.notification

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.analytics.ClickTracker
import app.common2.AppStorage
import app.context.AppContextHolder
import fmp.xpap.fipnede.ui.splash.LaunchActivity
import jfmapo.findphone.com.R
import notification.dismiss.CloseReceiver
import notification.info.NotificationInternalInfo

class ReminderNotifier {

    /**
     * Selects the variant: 0, 1, or any other value for the third; it advances modulo 3 after each
     * build, so it cycles 0, 1, 2, 0 for as long as the instance lives.
     */
    private var cycleIndex = 0

    @SuppressLint("MissingPermission", "ObsoleteSdkInt")
    fun showNotification() {
        val context = AppContextHolder.appContext

        // Ensure channel exists
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = NotificationManagerCompat.from(context)
            // A channel's light, vibration and sound settings cannot be changed once it exists, so
            // the values below only apply the first time this CHANNEL_ID is created.
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                val channel = NotificationChannel(CHANNEL_ID, "Inter", NotificationManager.IMPORTANCE_HIGH).apply {
                    enableLights(false)
                    enableVibration(false)
                    setSound(null, null)
                }
                manager.createNotificationChannel(channel)
            }
        }

        // Build custom RemoteViews for the current variant and layout
        val remoteViewsFactory = NotificationInternalInfo {
            // API 33 and later, or any Samsung device, get the small layout; every other device
            // gets the large one. The layoutId picked here also chooses the branch in each inner
            // when below.
            val layoutId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                R.layout.fmp_notifi_layout_internal_small
            } else if (Build.MANUFACTURER == "samsung") {
                R.layout.fmp_notifi_layout_internal_small
            } else {
                R.layout.fmp_notifi_layout_internal_large
            }

            val rv = RemoteViews(AppContextHolder.appContext.packageName, layoutId)
            // The lambda reads cycleIndex when it runs, not when it is created, so the variant
            // shown depends on initViews being called before the increment near the end of the
            // method.
            when (cycleIndex) {
                0 -> {
                    val content = NotificationInternalInfo.NotificationInternalViewContent(
                        iconRes = R.drawable.fmp_notifi_large_internal_1,
                        smallIconRes = R.drawable.fmp_notifi_small_internal_1,
                        titleRes = R.string.fmp_notifi_internal_1_title,
                        subtitleRes = R.string.fmp_notifi_internal_1_subtitle,
                        buttonRes = R.string.fmp_notifi_internal_1_button
                    )
                    // The large layout gets the icon, title, subtitle and button text; the small
                    // layout shows only the small icon and, in its single title view, the subtitle
                    // string. Both wire their close view to a CloseReceiver pending intent.
                    when (layoutId) {
                        R.layout.fmp_notifi_layout_internal_large -> {
                            rv.setImageViewResource(R.id.iv_large, content.iconRes)
                            rv.setTextViewText(R.id.tv_large_title, AppContextHolder.appContext.getString(content.titleRes))
                            rv.setTextViewText(R.id.tv_large_subtitle, AppContextHolder.appContext.getString(content.subtitleRes))
                            rv.setTextViewText(R.id.btn_jump, AppContextHolder.appContext.getString(content.buttonRes))
                            rv.setOnClickPendingIntent(R.id.iv_large_close, CloseReceiver.PendingIntentFactory.createPendingIntent(AppContextHolder.appContext))
                        }
                        R.layout.fmp_notifi_layout_internal_small -> {
                            rv.setImageViewResource(R.id.iv_small, content.smallIconRes)
                            rv.setTextViewText(R.id.tv_title, AppContextHolder.appContext.getString(content.subtitleRes))
                            rv.setOnClickPendingIntent(R.id.iv_small_close, CloseReceiver.PendingIntentFactory.createPendingIntent(AppContextHolder.appContext))
                        }
                    }
                    rv
                }

                1 -> {
                    // Same bindings as variant 0, using the second set of drawables and strings.
                    val content = NotificationInternalInfo.NotificationInternalViewContent(
                        iconRes = R.drawable.fmp_notifi_large_internal_2,
                        smallIconRes = R.drawable.fmp_notifi_small_internal_2,
                        titleRes = R.string.fmp_notifi_internal_2_title,
                        subtitleRes = R.string.fmp_notifi_internal_2_subtitle,
                        buttonRes = R.string.fmp_notifi_internal_2_button
                    )
                    when (layoutId) {
                        R.layout.fmp_notifi_layout_internal_large -> {
                            rv.setImageViewResource(R.id.iv_large, content.iconRes)
                            rv.setTextViewText(R.id.tv_large_title, AppContextHolder.appContext.getString(content.titleRes))
                            rv.setTextViewText(R.id.tv_large_subtitle, AppContextHolder.appContext.getString(content.subtitleRes))
                            rv.setTextViewText(R.id.btn_jump, AppContextHolder.appContext.getString(content.buttonRes))
                            rv.setOnClickPendingIntent(R.id.iv_large_close, CloseReceiver.PendingIntentFactory.createPendingIntent(AppContextHolder.appContext))
                        }
                        R.layout.fmp_notifi_layout_internal_small -> {
                            rv.setImageViewResource(R.id.iv_small, content.smallIconRes)
                            rv.setTextViewText(R.id.tv_title, AppContextHolder.appContext.getString(content.subtitleRes))
                            rv.setOnClickPendingIntent(R.id.iv_small_close, CloseReceiver.PendingIntentFactory.createPendingIntent(AppContextHolder.appContext))
                        }
                    }
                    rv
                }

                else -> {
                    // Reached for cycleIndex 2, the only other value the modulo step produces.
                    val content = NotificationInternalInfo.NotificationInternalViewContent(
                        iconRes = R.drawable.fmp_notifi_large_internal_3,
                        smallIconRes = R.drawable.fmp_notifi_small_internal_3,
                        titleRes = R.string.fmp_notifi_internal_3_title,
                        subtitleRes = R.string.fmp_notifi_internal_3_subtitle,
                        buttonRes = R.string.fmp_notifi_internal_3_button
                    )
                    when (layoutId) {
                        R.layout.fmp_notifi_layout_internal_large -> {
                            rv.setImageViewResource(R.id.iv_large, content.iconRes)
                            rv.setTextViewText(R.id.tv_large_title, AppContextHolder.appContext.getString(content.titleRes))
                            rv.setTextViewText(R.id.tv_large_subtitle, AppContextHolder.appContext.getString(content.subtitleRes))
                            rv.setTextViewText(R.id.btn_jump, AppContextHolder.appContext.getString(content.buttonRes))
                            rv.setOnClickPendingIntent(R.id.iv_large_close, CloseReceiver.PendingIntentFactory.createPendingIntent(AppContextHolder.appContext))
                        }
                        R.layout.fmp_notifi_layout_internal_small -> {
                            rv.setImageViewResource(R.id.iv_small, content.smallIconRes)
                            rv.setTextViewText(R.id.tv_title, AppContextHolder.appContext.getString(content.subtitleRes))
                            rv.setOnClickPendingIntent(R.id.iv_small_close, CloseReceiver.PendingIntentFactory.createPendingIntent(AppContextHolder.appContext))
                        }
                    }
                    rv
                }
            }
        }
        // Cancel the previously posted internal reminder
        runCatching { NotificationUtils.managerLazy.value.cancel(null, ID) }

        // The tracked index is one-based, 1 to 3, and matches the from_notifi_internal_index extra
        // added to the tap intent below.
        ClickTracker.track("find", cycleIndex + 1, "findmy_sj")

        // Build the notification
        val builder = NotificationCompat.Builder(AppContextHolder.appContext, CHANNEL_ID)
            .apply {
                val smallIcon = AppContextHolder.appContext.applicationInfo.icon
                setSmallIcon(smallIcon)
                setWhen(System.currentTimeMillis())
                // This second call replaces the icon set just above, so the launcher mipmap is the
                // small icon the notification ends up with.
                setSmallIcon(R.mipmap.ic_launcher)
                // Views are obtained here, while cycleIndex still holds the same variant used for
                // tracking and for the intent extras.
                val views = remoteViewsFactory.initViews()
                setContent(views)
                // One RemoteViews object serves as both the collapsed and the expanded content.
                setCustomContentView(views)
                setCustomBigContentView(views)
                // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
                // added there; FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take
                // the new extras.
                val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                val contentIntent = Intent(AppContextHolder.appContext, LaunchActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("from_notifi", "fromInternal")
                    putExtra("from_notifi_internal_index", cycleIndex + 1)
                    // Wrap the request code counter
                    if (CloseReceiver.requestCounter > 1000) {
                        CloseReceiver.requestCounter = 5
                    }
                }
                setContentIntent(PendingIntent.getActivity(AppContextHolder.appContext, CloseReceiver.requestCounter++, contentIntent, flags))
                setPriority(NotificationCompat.PRIORITY_MAX)
                // The millisecond timestamp gives each reminder its own group key, so no two
                // reminders share a group.
                setGroup("fmp_${System.currentTimeMillis()}_i")
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                // Ongoing keeps the notification from being swiped away, while auto-cancel still
                // removes it when the user taps the content.
                setOngoing(true)
                setAutoCancel(true)
                // The on and off times are zero, so setLights clears FLAG_SHOW_LIGHTS and the LED
                // colour never shows.
                setLights(0xFF00FF00.toInt(), 0, 0)
                // build() captures the builder as configured so far, before any public version
                // exists, and that copy becomes the lock-screen version.
                setPublicVersion(build())
            }

        val notification = builder.build()
        // Record last shown time for gating
        AppStorage.commonStore.encode("last_notifi_time", System.currentTimeMillis())
        // Rotate to next index for subsequent calls
        cycleIndex = (cycleIndex + 1) % 3
        // The fixed ID 10 with no tag means each post replaces the last one, so at most one
        // reminder from this class is visible at a time.
        NotificationUtils.managerLazy.value.notify(ID, notification)
    }

    companion object {
        /**
         * Keep this ID stable: changing it creates a new channel with fresh settings and leaves
         * the old one registered.
         */
        private const val CHANNEL_ID = "fmp_channel"
        private const val ID = 10
    }
}
