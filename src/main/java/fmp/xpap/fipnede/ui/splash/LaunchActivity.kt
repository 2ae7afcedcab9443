/*
 * Runs the launch screen: a progress bar waits on a launch sequence, then fills and either shows a
 * cached app-open ad or moves on to the guide or home screen. onCreate reads the notification
 * extras and starts a coroutine that, on every resume, resets the bar, runs LaunchSequence under a
 * 10-second timeout and then animates the bar to 100. onStart decides whether this is the only
 * tracked BaseActivity, preloads ad pages and logs start events. When the animation reaches the
 * end, its listener reads adLoaded and either hands the ad to AdTracker with a SplashCallback or
 * calls navigateToNext. notifySource and isOnlyActivity, set by those earlier steps, pick the next
 * screen.
 */
package fmp.xpap.fipnede.ui.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.activity.addCallback
import app.analytics.ClickTracker
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.android.unitmdf.UnityPlayerNative
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.material.progressindicator.LinearProgressIndicator
import fmp.xpap.fipnede.app.SessionCounter
import fmp.xpap.fipnede.ui.guide.GuideActivity
import fmp.xpap.fipnede.ui.home.HomeActivity
import app.common.BaseActivity
import app.notification.NotificationUtils
import hm.mod.update.up
import app.ads.AdManager
import app.ads.placement.PageKeys
import app.analytics.AnalyticsReporter
import app.ads2.AdTracker
import jfmapo.findphone.com.R
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import splash.LaunchSequence
import splash.SplashCallback

class LaunchActivity : BaseActivity() {

    private lateinit var progressIndicator: LinearProgressIndicator
    private var progressAnimator: ValueAnimator? = null
    /**
     * Public and reset to false at the start of each run; the animation-end handler reads it once
     * to choose between showing the loading ad and navigating at once.
     */
    var adLoaded = false
    private var notifySource: String? = null

    /** True when at most one BaseActivity instance is tracked */
    private var isOnlyActivity = true

    /**
     * Holds -1 when the extra is absent or the intent is null; only values above 0 are sent to
     * ClickTracker, so 0 is also ignored.
     */
    private var notifyIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        up.process(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fmp_launch_activity)

        // Back presses are swallowed on the splash screen
        onBackPressedDispatcher.addCallback { }

        readNotifyExtras(intent)

        progressIndicator = findViewById(R.id.progress_indicator)
        // repeatOnLifecycle cancels the block when the activity drops below RESUMED and restarts
        // it on the next resume, so a returning user gets a fresh run; the old animator is
        // cancelled and the bar zeroed so two animations never drive it.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                progressAnimator?.cancel()
                progressIndicator.progress = 0
                waitThenFillProgress()
            }
        }
        UnityPlayerNative.Init(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        readNotifyExtras(intent)
    }

    private fun readNotifyExtras(intent: Intent?) {
        notifySource = intent?.getStringExtra("from_notifi")
        notifyIndex = intent?.getIntExtra("from_notifi_internal_index", -1) ?: -1
        // This sets the flag only to true; onStart clears it only when there is no source and this
        // is the only activity.
        if (!notifySource.isNullOrEmpty()) NotificationUtils.openedFromNotification = true
        if (notifyIndex > 0) ClickTracker.track("find", notifyIndex, "findmy_sk")
    }

    override fun onStart() {
        super.onStart()

        // Only count BaseActivity instances
        val activeCount = SessionCounter.Session.activities.filterIsInstance<BaseActivity>().size
        // The count includes this activity, so a cold start gives 1 (true); opening it while
        // another BaseActivity is alive gives 2 (false).
        isOnlyActivity = activeCount <= 1

        // Pre-load ads for home; guide pages only when this is the only activity.
        AdManager.load(PageKeys.homeNativePage)
        if (isOnlyActivity) {
            AdManager.load(PageKeys.guideNativePage)
            AdManager.load(PageKeys.guideInterPage)
            AdManager.load(PageKeys.commonNativeMergeGuideNativePage)
        }


        // A plain cold start clears any earlier notification mark; with other activities alive the
        // flag is left as it was.
        if (notifySource.isNullOrEmpty() && isOnlyActivity) {
            NotificationUtils.openedFromNotification = false
        }
        // Always pre-load function and common interstitial pages
        AdManager.load(PageKeys.intoFunctionPage)
        AdManager.load(PageKeys.commonInterPage)
        AnalyticsReporter.logEvent("findmy_ad", null)
        if (isOnlyActivity) {
            AnalyticsReporter.logEvent("findmy_ae", null)
        } else {
            AnalyticsReporter.logEvent("findmy_af", null)
        }
    }

    private suspend fun waitThenFillProgress() {
        adLoaded = false
        withTimeout(10.seconds) {
            with(LaunchSequence(this@LaunchActivity)) { start() }
        }
        // Fills from the current value to 100 over one second, e.g. 0 to 100 in 1000 ms, linear.
        animateProgress(1, progressIndicator.progress, 100)
    }

    /**
     * Runs 100 ms later on the lifecycle scope; a second call that resumes after the first has
     * called finish() stops at the isFinishing check.
     */
    fun navigateToNext() {
        lifecycleScope.launch {
            delay(100)
            if (isFinishing) return@launch
            // If the session counter reports no live activities, nothing is started and this
            // activity stays open.
            if (SessionCounter.Session.activityCount <= 0) return@launch
            if (isOnlyActivity) {
                // Only activity: warm guide slots as well
                AdManager.load(PageKeys.guideNativePage)
                AdManager.load(PageKeys.guideInterPage)
                AdManager.load(PageKeys.commonNativeMergeGuideNativePage)
            }
            AdManager.load(PageKeys.intoFunctionPage)
            AdManager.load(PageKeys.commonInterPage)

            // Branch order matters: "fromMessaging_to_home" goes to HomeActivity even on a cold
            // start; otherwise a cold start or "fromInternal" goes to GuideActivity, and a warm
            // start with any other source goes home.
            when {
                notifySource == "fromMessaging_to_home" -> {
                    startActivity(Intent(this@LaunchActivity, HomeActivity::class.java))
                }
                isOnlyActivity || notifySource == "fromInternal" -> {
                    startActivity(Intent(this@LaunchActivity, GuideActivity::class.java))
                }
                else -> {
                    startActivity(Intent(this@LaunchActivity, HomeActivity::class.java))
                }
            }
            finish()
        }
    }

    // Animate progress indicator
    internal fun animateProgress(seconds: Int, from: Int, to: Int) {
        // 取消之前的动画（如果有）
        progressAnimator?.cancel()

        // Duration is seconds * 1000 ms, so the call from waitThenFillProgress lasts 1000 ms.
        val animator = ValueAnimator.ofInt(from, to).apply {
            duration = seconds * 1000L // 按传入的秒数设置时长
            interpolator = LinearInterpolator() // **关键**: 保持匀速

            // setProgressCompat with animate=false sets each frame directly, so this animator is
            // the only thing moving the bar.
            addUpdateListener { animation ->
                // 更新进度条
                progressIndicator.setProgressCompat(animation.animatedValue as Int, false)
            }

            // **关键**: 添加监听器来处理动画结束事件
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // ValueAnimator also calls onAnimationEnd after cancel(), so the field is
                    // cleared either way.
                    progressAnimator = null
                    // 当动画值达到 99 及以上
                    if (this@apply.animatedValue as Int >= 99) {
                        // Read once here so both branches below see the same value.
                        val isLoadingAdSuccess = adLoaded
                        if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                            AnalyticsReporter.logEvent(
                                eventName = "findmy_bb",
                                params = mapOf(
                                    "find" to 1,
                                    "findSource" to 1,
                                )
                            )
                        }
                        // 广告加载成功且页面在前台时展示开屏广告，否则执行跳转
                        if (isLoadingAdSuccess) {
                            try {
                                // Show the pre-loaded loading ad from AdManager
                                if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                                    // A missing cache entry throws, and the catch below turns that
                                    // into plain navigation.
                                    val cached =
                                        AdManager.get(PageKeys.loadingPage, true)
                                            ?: throw IllegalStateException("No Ad Caches")
                                    // A cached object that is not an AppOpenAd is skipped and the
                                    // app navigates instead.
                                    when (val ad = cached.ad) {
                                        is AppOpenAd -> {
                                            AnalyticsReporter.logEvent(
                                                eventName = "findmy_bc",
                                                params = mapOf(
                                                    "find" to 1,
                                                    "findSource" to 1,
                                                )
                                            )
                                            // Navigation is not called on this branch;
                                            // SplashCallback receives this activity.
                                            AdTracker.showAppOpenAd(
                                                ad,
                                                this@LaunchActivity,
                                                ad.adUnitId,
                                                SplashCallback(this@LaunchActivity)
                                            )
                                        }
                                        else -> navigateToNext()
                                    }
                                } else {
                                    // When the activity is no longer resumed at fill time, the ad
                                    // is not shown and navigation goes ahead; navigateToNext still
                                    // checks isFinishing itself.
                                    navigateToNext()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                navigateToNext()
                            }
                        } else {
                            navigateToNext()
                        }
                        if (isLoadingAdSuccess) {
                            return
                        }
                    }
                }
            })
        }
        animator.start()
        // Stored so the next resume or the next animateProgress call can cancel this run.
        progressAnimator = animator
    }


}
