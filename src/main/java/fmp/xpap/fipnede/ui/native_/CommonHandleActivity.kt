/*
 * Shows one cached native ad on a full-screen page whose back button is disabled, then runs a
 * one-shot callback once the page goes away. Navigator.start opens the page with two ints, find
 * and findSource. onCreate logs a tracking event chosen from those ints and takes the ad from
 * AdManager. If there is no native ad, it runs the callback and closes at once; otherwise it waits
 * until the page is resumed and renders the ad through showNativeAd. The static pendingCallback is
 * shared across instances and is cleared after each run, so a callback that is set once fires at
 * most once.
 */
package fmp.xpap.fipnede.ui.native_

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import app.analytics.ClickTracker
import androidx.core.text.buildSpannedString
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.ads.AdManager
import app.ads.placement.PageKeys
import app.analytics.AnalyticsReporter
import app.binding.DualFrameBinding
import app.common.BaseActivity
import app.common2.AppStorage
import ads.nativead.NativeAdLoader
import app.ads2.AdTracker
import app.ui.loading.showCloseCountdown
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import jfmapo.findphone.com.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 通用处理廣告
 */
class CommonHandleActivity : AppCompatActivity() {
    /**
     * Static state and rendering shared by every instance of the page; showNativeAd writes into
     * the activity's private fields, so it must run on the main thread after setContentView.
     */
    companion object {
        /**
         * Set by callers before start; invoked and nulled either on the early-exit path in
         * onCreate or in onStop, whichever comes first.
         */
        var pendingCallback: (() -> Unit)? = null

        /**
         * Inflates a fresh NativeAdView, binds each asset view to the ad's data, and swaps it into
         * flAdmobNative. It then decides whether the close button shows at once or after a
         * countdown.
         */
        private fun showNativeAd(activity: CommonHandleActivity, nativeAd: NativeAd) {
            // Destroys any earlier ad view before the new one replaces it in the activity's field,
            // so that view is not left registered.
            activity.nativeAdView?.destroy()
            activity.nativeAd = nativeAd
            val adView = activity.layoutInflater
                .inflate(R.layout.fmp_layout_native_common_handle, null) as NativeAdView
            activity.nativeAdView = adView
            adView.setClickable(false)
            adView.apply {
                findViewById<TextView>(R.id.tv_name).also {
                    buildSpannedString {
                        append(nativeAd.headline)
                    }
                    it.text = nativeAd.headline
                    headlineView = it
                }
                findViewById<TextView>(R.id.tv_subtitle).also {
                    it.text = nativeAd.body
                    bodyView = it
                }

                findViewById<ImageView>(R.id.iv_icon).also {
                    it.setImageDrawable(nativeAd.icon?.drawable)
                    iconView = it
                }
                findViewById<MediaView>(R.id.iv_cover).also {
                    it.setImageScaleType(ImageView.ScaleType.FIT_XY)
                    mediaView = it
                    it.setMediaContent(nativeAd.mediaContent)
                }
                // The install button is only registered as the call-to-action view; its text is
                // left as the layout defines it.
                callToActionView = findViewById<Button>(R.id.btn_install)
                // Revenue reports use the activity's adId, falling back to an empty string when it
                // is null, along with the mediation adapter and source names from the response
                // info.
                nativeAd.setOnPaidEventListener(
                    OnPaidEventListener { AdTracker.reportAdRevenue(it, activity.adId ?: "", "CommonNativeMergeGuideNativePage_ids", "nna", nativeAd.responseInfo?.mediationAdapterClassName ?: "", nativeAd.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: "") }
                )
                // Runs after every asset view is assigned, so the SDK registers those views with
                // this ad.
                setNativeAd(nativeAd)
            }
            // The ad view is the only child of flAdmobNative.
            activity.binding.flAdmobNative.removeAllViews()
            activity.binding.flAdmobNative.addView(adView, 0)

            // The flag defaults to true, so only the first ad ever shown gets the close countdown;
            // it is cleared right away, and every later show reveals the close button and hides
            // the timer immediately.
            if (AppStorage.commonStore.decodeBool("first_na_cl_button", true)) {
                AppStorage.commonStore.encode("first_na_cl_button", false)
                /* 实时倒计时读秒 结束后显示关闭按钮*/
                activity.lifecycleScope.launch { showCloseCountdown(activity) }
            } else {
                activity.binding.apply {
                    tvAdmobNativeTime.visibility = View.GONE
                    ivAdmobNativeClose.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Entry point plus two logging helpers that share the onCreate mapping from find and
     * findSource to a tracked number.
     */
    object Navigator {
        /**
         * Passes find and findSource as intent extras, which the lazy find and findSource
         * properties read back with -1 as their default.
         */
        fun start(context: BaseActivity, find: Int, findSource: Int) {
            val intent = Intent(context, CommonHandleActivity::class.java)
            intent.putExtra("find", find)
            intent.putExtra("findSource", findSource)
            context.startActivity(intent)
        }

        /**
         * find is checked before findSource, so find=3 with findSource=4 logs 1 and not 3. Pairs
         * that match no branch, such as find=-1 with findSource=7, log nothing.
         */
        fun logNativeAdImpression(find: Int, findSource: Int) {
            when {
                find == 3 -> {
                    ClickTracker.track("find", 1, "findmy_yshd")
                }

                find == 2 -> {
                    ClickTracker.track("find", 2, "findmy_yshd")
                }

                findSource == 4 -> {
                    ClickTracker.track("find", 3, "findmy_yshd")
                }

                findSource == 5 -> {
                    ClickTracker.track("find", 4, "findmy_yshd")
                }

                findSource == 6 -> {
                    ClickTracker.track("find", 5, "findmy_yshd")
                }

                findSource == 10 -> {
                    ClickTracker.track("find", 6, "findmy_yshd")
                }

                findSource == 11 -> {
                    ClickTracker.track("find", 7, "findmy_yshd")
                }

                findSource == 12 -> {
                    ClickTracker.track("find", 8, "findmy_yshd")
                }

                findSource == 13 -> {
                    ClickTracker.track("find", 9, "findmy_yshd")
                }

                findSource == 14 -> {
                    ClickTracker.track("find", 10, "findmy_yshd")
                }

                findSource == 15 -> {
                    ClickTracker.track("find", 11, "findmy_yshd")
                }

                findSource == 16 -> {
                    ClickTracker.track("find", 12, "findmy_yshd")
                }

                findSource == 17 -> {
                    ClickTracker.track("find", 13, "findmy_yshd")
                }
            }
        }

        /**
         * Uses the same mapping as logNativeAdImpression, under a different event name.
         */
        fun logNativeAdShowing(find: Int, findSource: Int) {
            // Called from onCreate once the ad is about to be rendered.
            when {
                find == 3 -> {
                    ClickTracker.track("find", 1, "findmy_yszs")
                }

                find == 2 -> {
                    ClickTracker.track("find", 2, "findmy_yszs")
                }

                findSource == 4 -> {
                    ClickTracker.track("find", 3, "findmy_yszs")
                }

                findSource == 5 -> {
                    ClickTracker.track("find", 4, "findmy_yszs")
                }

                findSource == 6 -> {
                    ClickTracker.track("find", 5, "findmy_yszs")
                }

                findSource == 10 -> {
                    ClickTracker.track("find", 6, "findmy_yszs")
                }

                findSource == 11 -> {
                    ClickTracker.track("find", 7, "findmy_yszs")
                }

                findSource == 12 -> {
                    ClickTracker.track("find", 8, "findmy_yszs")
                }

                findSource == 13 -> {
                    ClickTracker.track("find", 9, "findmy_yszs")
                }

                findSource == 14 -> {
                    ClickTracker.track("find", 10, "findmy_yszs")
                }

                findSource == 15 -> {
                    ClickTracker.track("find", 11, "findmy_yszs")
                }

                findSource == 16 -> {
                    ClickTracker.track("find", 12, "findmy_yszs")
                }

                findSource == 17 -> {
                    ClickTracker.track("find", 13, "findmy_yszs")
                }
            }
        }
    }

    /**
     * Created on first access. onCreate reads it only after confirming an ad exists, and
     * showNativeAd reads it later.
     */
    internal val binding by lazy {
        DualFrameBinding.inflate(layoutInflater)
    }

    /**
     * Stays -1 when the extra is missing, which matches no branch of the tracking mapping.
     */
    private val find by lazy {
        intent?.getIntExtra("find", -1) ?: -1
    }

    private val findSource by lazy {
        intent?.getIntExtra("findSource", -1) ?: -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An empty callback consumes every back press, so the close button or finish() from code
        // are the only ways out.
        onBackPressedDispatcher.addCallback {
            // 什么都不写 即是封禁返回按钮
        }
        /* 统计渠道代码 */
        when {
            find == 3 -> {
                ClickTracker.track("find", 1, "findmy_yscp")
            }

            find == 2 -> {
                ClickTracker.track("find", 2, "findmy_yscp")
            }

            findSource == 4 -> {
                ClickTracker.track("find", 3, "findmy_yscp")
            }

            findSource == 5 -> {
                ClickTracker.track("find", 4, "findmy_yscp")
            }

            findSource == 6 -> {
                ClickTracker.track("find", 5, "findmy_yscp")
            }

            findSource == 10 -> {
                ClickTracker.track("find", 6, "findmy_yscp")
            }

            findSource == 11 -> {
                ClickTracker.track("find", 7, "findmy_yscp")
            }

            findSource == 12 -> {
                ClickTracker.track("find", 8, "findmy_yscp")
            }

            findSource == 13 -> {
                ClickTracker.track("find", 9, "findmy_yscp")
            }

            findSource == 14 -> {
                ClickTracker.track("find", 10, "findmy_yscp")
            }

            findSource == 15 -> {
                ClickTracker.track("find", 11, "findmy_yscp")
            }

            findSource == 16 -> {
                ClickTracker.track("find", 12, "findmy_yscp")
            }

            findSource == 17 -> {
                ClickTracker.track("find", 13, "findmy_yscp")
            }
        }

        // If the result is null or holds a different ad type, the page never sets a layout. It
        // fires and clears the callback, then finishes.
        val adResult =
            AdManager.get(PageKeys.commonNativeMergeGuideNativePage, true)
        if (adResult?.ad !is NativeAd) {
            pendingCallback?.invoke()
            pendingCallback = null
            finish()
            return
        }

        setContentView(binding.root)

        // finish leads to onStop and onDestroy, where the callback runs and the ad is destroyed.
        binding.ivAdmobNativeClose.setOnClickListener { finish() }

        // withResumed delays rendering until the page is resumed. The ad is read again inside the
        // block and rechecked before it is used.
        lifecycleScope.launch {
            withResumed {
                // The two ad result fields are reused to carry find and findSource.
                adResult.width = find
                adResult.height = findSource

                val nativeAd = adResult.ad
                if (nativeAd is NativeAd) {
                    AnalyticsReporter.logEvent(
                        "findmy_bc",
                        mapOf("find" to 7, "findSource" to findSource)
                    )
                    Navigator.logNativeAdShowing(find, findSource)

                    this@CommonHandleActivity.nativeAd = nativeAd
                    // Stored before showNativeAd runs, because the paid-event listener there reads
                    // adId.
                    adId = adResult.adId.id
                    // The supplier holds the values of find and findSource, not this activity, as it
                    // stays set after the page closes.
                    val pair = Pair(find, findSource)
                    // The pair is captured once here, so the supplier keeps returning these two
                    // values until something else replaces it.
                    NativeAdLoader.pairSupplier = {
                        pair
                    }
                    showNativeAd(this@CommonHandleActivity, nativeAd)
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Owned by this activity, replaced by showNativeAd, and released in onDestroy.
     */
    private var nativeAdView: NativeAdView? = null
    private var nativeAd: NativeAd? = null
    private var adId: String? = null
    /**
     * Destroys the view and then the ad, and drops both references so a destroyed ad is not
     * reused.
     */
    override fun onDestroy() {
        super.onDestroy()
        nativeAdView?.destroy()
        nativeAd?.destroy()
        nativeAdView = null
        nativeAd = null
    }

    /**
     * Runs on every stop, but because the callback is nulled after it is invoked, it fires at most
     * once, even if the page is only backgrounded rather than finished.
     */
    override fun onStop() {
        super.onStop()
        pendingCallback?.invoke()
        pendingCallback = null
    }
}
