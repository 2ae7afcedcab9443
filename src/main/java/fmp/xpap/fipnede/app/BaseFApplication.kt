/*
 * Sets up the whole process at startup. It initializes storage, Firebase, Mobile Ads and Adjust,
 * and attaches lifecycle callbacks through SessionCounter. Those callbacks log session starts,
 * measure the time since the last ad click, send foregrounded activities to LaunchActivity and
 * finish stopped screens that are not BaseActivity. Background work runs on applicationScope:
 * notification polling, the install referrer fetch, an hourly heartbeat event, a one-time
 * first_open report and a notification-permission report. AppContextHolder.appContext is set first
 * because later steps, such as receiver registration and the data store lookups, read it.
 */
package fmp.xpap.fipnede.app

import app.analytics.AnalyticsReporter
import app.analytics.PeriodicSyncJob
import app.analytics.TbaSyncer
import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.edit
import app.analytics2.AdjustInitializer
import app.common.BaseActivity
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.tencent.mmkv.MMKV
import app.config.AdContentLoader
import app.config.FetchIntervalConfigurer
import app.context.AppContextHolder
import app.context.SilentExceptionHandler
import fmp.xpap.fipnede.ui.home.HomeActivity
import fmp.xpap.fipnede.ui.splash.LaunchActivity
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.notification.NotificationPollingTask
import app.notification.NotificationUtils
import notification.dismiss.CloseReceiver
import app.referrer.InstallReferrerTracker
import app.referrer.ReferrerCache
import app.common2.AppStorage
import app.common2.FirstOpenReader
import app.common2.FirstOpenWriter

open class BaseFApplication : Application() {

    /**
     * Scope for startup jobs, running on IO. SupervisorJob keeps one failing child from cancelling
     * the others, and LoggingExceptionHandler receives their uncaught exceptions.
     */
    val applicationScope = CoroutineScope(Dispatchers.IO + SupervisorJob() + LoggingExceptionHandler())

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.appContext = applicationContext
        MMKV.initialize(this)

        val sessionCounter = SessionCounter
        registerActivityLifecycleCallbacks(ActivityCallbacks(sessionCounter))
        sessionCounter.onCreatedCallback = { _, _ ->
            AnalyticsReporter.logEventToTba("session_start", null)
        }

        // Runs on every activity start. The remote config refetch happens each time, while the
        // block below runs only when count equals 1.
        sessionCounter.onStartedCallback = { activity ->
            AdContentLoader.let { runCatching { Firebase.remoteConfig.fetchAndActivate() } }
            if (count == 1) {
                ReferrerCache.let { tracker ->
                    runCatching {
                        val start = tracker.lastAdClickTime
                        // The click time is reset before the check, so each stored time is used at
                        // most once; -1 fails the start > 0 test on later passes.
                        tracker.lastAdClickTime = -1L
                        if (start > 0L) {
                            val diff = (System.currentTimeMillis() - start).toFloat() / 1000f
                            // Seconds are rounded to one decimal before comparing. A click 1,960
                            // ms earlier formats as "2.0" and misses the under-2 branch. A click
                            // 1,500 ms earlier gives "1.5", which clears both isNormalUser flags,
                            // logs findmy_sss and, being under 5, also logs findmy_ppp.
                            val formatted = "%.1f".format(Locale.US, diff)
                            val value = formatted.toFloat()
                            if (value < 2f) {
                                val store = AppStorage.commonStore
                                if (store.decodeBool("isNormalUser", true)) {
                                    store.encode("isNormalUser", false)
                                }
                                if (store.decodeBool("isNormalUserByA", true)) {
                                    store.encode("isNormalUserByA", false)
                                }
                                AnalyticsReporter.logEvent("findmy_sss", mapOf("find" to "5", "findtime" to formatted))
                            }
                            if (value < 5f) {
                                AnalyticsReporter.logEvent("findmy_ppp", mapOf("find" to formatted))
                            }
                        }
                    }
                }

                val isLaunch = activity is LaunchActivity
                // Any activity other than LaunchActivity that comes to the front is followed by a
                // new LaunchActivity unless HomeActivity.ignoreResume is set.
                // FLAG_ACTIVITY_NEW_TASK is needed because the Application context starts it.
                if (!isLaunch && !HomeActivity.ignoreResume) {
                    val intent = Intent(activity, LaunchActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }

                if (HomeActivity.ignoreResume && NotificationUtils.canPostNotifications()) {
                    AnalyticsReporter.logEvent("findmy_si", null)
                }
                // Cleared here so the ignore flag suppresses only one redirect.
                HomeActivity.ignoreResume = false
            }
        }

        sessionCounter.onResumedCallback = {
            applicationScope.launch(SilentExceptionHandler()) {
                SessionTracker.track()
            }
        }

        // Activities that do not extend BaseActivity are finished as soon as they stop, so they
        // are gone when the app returns.
        sessionCounter.onStoppedCallback = {
            if (it !is BaseActivity) {
                it.finish()
            }
        }

        FirebaseApp.initializeApp(this)
        MobileAds.initialize(this)
        // Applies the fetch settings and starts a fetch; runCatching swallows any failure so
        // startup continues without remote config.
        AdContentLoader.let { runCatching {
            val builder = FirebaseRemoteConfigSettings.Builder()
            FetchIntervalConfigurer.invoke(builder)
            val instance = Firebase.remoteConfig
            instance.setConfigSettingsAsync(builder.build())
            instance.fetchAndActivate().addOnCompleteListener { }
        } }

        applicationScope.launch(Dispatchers.Default) {
            with(NotificationPollingTask) { poll() }
        }

        // Registered as not exported, so other apps cannot deliver the close action to
        // CloseReceiver.
        ContextCompat.registerReceiver(
            AppContextHolder.appContext,
            CloseReceiver(),
            IntentFilter("fmp.xpap.fipnede.action.close"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        applicationScope.launch {
            InstallReferrerTracker.fetchReferrerWithRetry { /* no-op */ }
        }

        applicationScope.launch {
            while (isActive) {
                AnalyticsReporter.logEvent("findmy_ac", null)
                // Logs one findmy_ac event per hour (60 × 60 × 1000 = 3,600,000 ms) for as long as
                // the scope stays active.
                delay(60L * 60 * 1000)
            }
        }

        applicationScope.launch {
            // If the stored first-open flag reads true, the job ends, so the report below runs
            // only until the flag has been written.
            if (with(AppStorage) { getCloakDataStore(AppContextHolder.appContext).readPreferences(FirstOpenReader) }) {
                return@launch
            }
            // first_open is sent three times in a row, then the flag is written; runBlocking holds
            // this IO thread until the edit finishes.
            repeat(3) {
                AnalyticsReporter.logEventToTba("first_open", null)
            }
            val store = AppStorage.getCloakDataStore(AppContextHolder.appContext)
            runBlocking { store.edit(FirstOpenWriter()) }
        }

        // Main.immediate runs Adjust initialization on the main thread, without a dispatch when
        // already on it.
        applicationScope.launch(Dispatchers.Main.immediate) {
            AdjustInitializer.initAdjust(this@BaseFApplication)
        }

        applicationScope.launch {
            if (NotificationUtils.canPostNotifications()) {
                // When notifications are allowed, "1" means an earlier launch recorded them as not
                // allowed and "2" means it did not. When they are not allowed, the flag is set so
                // that a later allowed launch reports "1".
                val report = if (AppStorage.commonStore.decodeBool("isManualGiveNotifiPermission", false)) "1" else "2"
                AnalyticsReporter.logEvent("findmy_tz", mapOf("find" to report))
            } else {
                AppStorage.commonStore.encode("isManualGiveNotifiPermission", true)
                AnalyticsReporter.logEvent("findmy_tzdk", null)
            }
        }

        TbaSyncer.syncScope.launch {
            with(PeriodicSyncJob) { invoke() }
        }
    }

    /**
     * Only prints the stack trace, so failures in applicationScope jobs are logged but not
     * rethrown.
     */
    class LoggingExceptionHandler : AbstractCoroutineContextElement(
        CoroutineExceptionHandler.Key
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
