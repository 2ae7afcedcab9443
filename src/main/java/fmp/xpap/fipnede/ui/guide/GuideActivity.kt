/*
 * Shows a three-page onboarding pager with skip and next buttons, plus a native ad slot kept above
 * the navigation bar. onCreate sets up edge-to-edge insets, the page indicators, the button
 * listeners and the pager adapter. Each onResume restarts a coroutine that waits briefly, loads
 * the guide native ad, and either inflates a layout for it and swaps it into containerAd or hides
 * the slot. The ad and its view are held in fields and destroyed when replaced and in onDestroy.
 * The activity finishes itself as soon as it is stopped.
 */
package fmp.xpap.fipnede.ui.guide

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.analytics.AnalyticsReporter
import app.common.BaseActivity
import app.common.applyWindowInsets
import app.util.dpToPx
import app.ads.AdManager
import app.ads.placement.PageKeys
import app.ads2.AdTracker
import app.binding.GuideBinding
import app.config.AdContentLoader
import app.guide.GuideClickListener
import app.guide.GuideFragment
import app.referrer.ReferrerCache
import fmp.xpap.fipnede.ui.native_.CommonHandleActivity
import jfmapo.findphone.com.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GuideActivity : BaseActivity() {

    // ==================== View Binding & State ====================

    internal lateinit var binding: GuideBinding
    /**
     * The ad-loading coroutine started by the latest onResume; it is cancelled before a new one
     * starts, so at most one load from this activity runs at a time.
     */
    private var job: Job? = null
    /**
     * The inflated ad layout currently inside containerAd, or null when the slot is empty.
     */
    private var adView: NativeAdView? = null
    /**
     * The ad bound to adView; kept separately because resetAdView clears the view but leaves the
     * ad to be destroyed on replacement or in onDestroy.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Id of the shown ad, read later by the paid-event listener for revenue reporting.
     */
    private var loadedAdId: String? = null

    // ==================== Ad Loading ====================

    private suspend fun loadNativeAd() {
        // Short pause after resuming; if the user has left the screen meanwhile, the lifecycle
        // check below skips the load entirely.
        delay(220)
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        ReferrerCache.apply {
            if (nativeAd == null) resetAdView()
        }
        // Waits for the load when AdManager returns a job; a null result skips the wait and the
        // cache is read straight away.
        AdManager.load(PageKeys.guideNativePage)?.join()
        // Checked again because the activity may have paused while the load was in flight, and
        // views must not be touched after that.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return

        AnalyticsReporter.logEvent("findmy_bb", mapOf("find" to 3, "findSource" to 2))
        val loaded = AdManager.get(PageKeys.guideNativePage, false)?.apply {
            width = 3
            height = 2
        }
        val ad = loaded?.ad
        // Any other result, including null, hides and empties the slot through resetAdView.
        if (ad is NativeAd) {
            AnalyticsReporter.logEvent("findmy_bc", mapOf("find" to 3, "findSource" to 2))
            CommonHandleActivity.Navigator.logNativeAdShowing(3, 2)
            // An earlier ad that the cache no longer hands out is destroyed before it is replaced.
            if (nativeAd !== ad) nativeAd?.destroy()
            nativeAd = ad
            loadedAdId = loaded!!.adId.id
            // The container becomes visible only once an ad is available.
            binding.containerAd.visibility = View.VISIBLE
            // The previous ad layout is destroyed before a new one is inflated, so two ad views
            // never coexist.
            adView?.destroy()
            nativeAd = ad
            // Inflated without a parent; it is attached to containerAd only after all asset views
            // are registered and the ad is bound.
            val nativeLayout = layoutInflater.inflate(R.layout.fmp_layout_native_medium, null)
            adView = nativeLayout as NativeAdView

            val nameView = nativeLayout.findViewById<TextView>(R.id.tv_name).apply {
                SpannedString(SpannableStringBuilder().apply {
                    append(ad.headline)
                })
                // Whether the headline, icon and media react to clicks follows
                // isNativeAdClickWhole; the install button is registered as the call-to-action
                // either way.
                isEnabled = AdContentLoader.isNativeAdClickWhole()
                text = ad.headline
            }
            nativeLayout.headlineView = nameView

            val iconView = nativeLayout.findViewById<ImageView>(R.id.iv_icon).apply {
                setImageDrawable(ad.icon?.drawable)
                isEnabled = AdContentLoader.isNativeAdClickWhole()
            }
            nativeLayout.iconView = iconView

            nativeLayout.findViewById<MediaView>(R.id.iv_cover).also { mview ->
                mview.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                mview.isEnabled = AdContentLoader.isNativeAdClickWhole()
                mview.setMediaContent(ad.mediaContent)
                nativeLayout.mediaView = mview
            }

            // The install button is the ad's call-to-action view.
            nativeLayout.callToActionView =
                nativeLayout.findViewById<Button>(R.id.btn_install)

            // loadedAdId is read when the paid event fires, not when the listener is set. If it is
            // null then, nothing is reported.
            ad.setOnPaidEventListener { adValue ->
                lifecycleScope.launch {
                    // Runs in lifecycleScope, so a report still pending when the activity is
                    // destroyed is cancelled; missing response info is sent as empty strings.
                    AdTracker.reportAdRevenue(
                        adValue, loadedAdId ?: return@launch, "GuideNativePage_ids", "nna",
                        ad.responseInfo?.mediationAdapterClassName ?: "",
                        ad.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""
                    )
                }
            }

            // Binding happens after every asset view is assigned, so the SDK sees the full set of
            // headline, icon, media and call-to-action views.
            ad.let { adView?.setNativeAd(it) }
            binding.containerAd.apply {
                // The container is cleared first so exactly one ad layout sits inside it.
                removeAllViews()
                addView(adView)
            }
        } else {
            resetAdView()
        }
    }

    // ==================== UI ====================

    private fun resetAdView() {
        // Hides the slot and destroys and drops the current ad layout; nativeAd is deliberately
        // left as is.
        binding.containerAd.visibility = View.GONE
        adView?.destroy()
        adView = null
        binding.containerAd.removeAllViews()
    }

    // ==================== Activity Lifecycle ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is drawn behind the system bars, which is why the ad container and skip button
        // apply insets themselves below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = GuideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 数据埋点
        AnalyticsReporter.logEvent("findmy_ag", null)

        binding.apply {
            // Keeps the ad container above the navigation bar by turning its bottom inset into a
            // bottom margin.
            containerAd.applyWindowInsets(WindowInsetsCompat.Type.navigationBars(),
                onInsetsApplied = BottomInsetApplier
            )

            // The skip button's top margin is dpToPx(24) plus the status bar height, so it stays
            // below the status bar at any bar size.
            btnSkip.applyWindowInsets(WindowInsetsCompat.Type.statusBars()) {
                    v, insets ->
                (v.layoutParams as ViewGroup.MarginLayoutParams).also { lp->
                    lp.topMargin = this@GuideActivity.dpToPx(24) + insets.top
                    v.layoutParams = lp
                }
            }

            // The second argument tells the shared listener this is the skip button; the next
            // button passes 1.
            btnSkip.setOnClickListener(GuideClickListener(this@GuideActivity, 0))

            vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    // Only the last page shows the finish label; for example position 2 shows
                    // fmp_finish and positions 0 and 1 show fmp_next.
                    if (position < 2) {
                        btnNext.text = getString(R.string.fmp_next)
                    } else {
                        btnNext.text = getString(R.string.fmp_finish)
                    }

                    // All three indicators are first reset to 8dp wide; reassigning layoutParams
                    // makes each view lay out again with the new width.
                    indicator1.apply {
                        (layoutParams as ViewGroup.MarginLayoutParams).width = this@GuideActivity.dpToPx(8)
                    }.also { view ->
                        view.layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                    }

                    indicator2.apply {
                        (layoutParams as ViewGroup.MarginLayoutParams).width = this@GuideActivity.dpToPx(8)
                    }.also { view ->
                        view.layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                    }

                    indicator3.apply {
                        (layoutParams as ViewGroup.MarginLayoutParams).width = this@GuideActivity.dpToPx(8)
                    }.also { view ->
                        view.layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                    }

                    // The selected page's indicator is then widened to 20dp and turned blue, the
                    // others grey; for example position 1 gives indicator2 at 20dp and blue.
                    when (position) {
                        0 -> {
                            indicator1.apply {
                                (layoutParams as ViewGroup.MarginLayoutParams).width = this@GuideActivity.dpToPx(20)
                            }.also { view ->
                                view.layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                            }
                            indicator1.setBackgroundResource(R.drawable.fmp_indicator_blue)
                            indicator2.setBackgroundResource(R.drawable.fmp_indicator_grey)
                            indicator3.setBackgroundResource(R.drawable.fmp_indicator_grey)
                        }

                        1 -> {
                            indicator2.apply {
                                (layoutParams as ViewGroup.MarginLayoutParams).width = this@GuideActivity.dpToPx(20)
                            }.also { view ->
                                view.layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                            }
                            indicator1.setBackgroundResource(R.drawable.fmp_indicator_grey)
                            indicator2.setBackgroundResource(R.drawable.fmp_indicator_blue)
                            indicator3.setBackgroundResource(R.drawable.fmp_indicator_grey)
                        }

                        2 -> {
                            indicator3.apply {
                                (layoutParams as ViewGroup.MarginLayoutParams).width = this@GuideActivity.dpToPx(20)
                            }.also { view ->
                                view.layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                            }
                            indicator1.setBackgroundResource(R.drawable.fmp_indicator_grey)
                            indicator2.setBackgroundResource(R.drawable.fmp_indicator_grey)
                            indicator3.setBackgroundResource(R.drawable.fmp_indicator_blue)
                        }
                    }
                }
            })

            // 配置按钮点击事件
            btnNext.setOnClickListener(GuideClickListener(this@GuideActivity, 1))

            // 设置ViewPager适配器
            vp.adapter = object : FragmentStateAdapter(this@GuideActivity) {
                // Three pages matches the three indicators and the position < 2 label check;
                // changing the count means updating both.
                override fun getItemCount() = 3
                // Each page fragment receives its index under the "position" argument.
                override fun createFragment(position: Int) = GuideFragment().apply {
                    arguments = bundleOf("position" to position)
                }
            }
        }
    }

    // ==================== Cleanup ====================

    override fun onDestroy() {
        super.onDestroy()
        // Both the view and the ad are destroyed here, since resetAdView never destroys the ad
        // object itself.
        adView?.destroy()
        nativeAd?.destroy()
        adView = null
        nativeAd = null
    }

    override fun onResume() {
        super.onResume()
        // Cancelling the previous load keeps a stale coroutine from inflating a second ad layout
        // after a quick pause and resume.
        job?.cancel()
        job = lifecycleScope.launch { loadNativeAd() }
    }

    override fun onStop() {
        super.onStop()
        // The guide closes as soon as it is no longer visible, so leaving the app never brings the
        // user back into it.
        finish()
    }
}
