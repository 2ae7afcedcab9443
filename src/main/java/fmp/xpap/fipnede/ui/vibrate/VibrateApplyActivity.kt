/*
 * The screen lets the user pick vibration on or off and a mode, shows the pending choice in the
 * views, and saves it to SoundState only through showSuccessAndFinish. On creation it records
 * tracking events and preloads an ad. Once the screen is resumed, it either shows an interstitial
 * or opens CommonHandleActivity. The fields isVibrationOn and mode hold the unsaved choice, and
 * the two update methods set them while restyling the cards. Apply runs a progress animation whose
 * ProgressEndListener receives this activity and the animator, and the companion helpers act on an
 * activity instance passed in.
 */
package fmp.xpap.fipnede.ui.vibrate

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Toast
import app.analytics.ClickTracker
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.ads.AdManager
import app.ads.placement.PageKeys
import app.ads2.AdTracker
import app.analytics.AnalyticsReporter
import app.binding.VibrateBinding
import app.common.BaseActivity
import app.common.SoundState
import app.common.applyWindowInsets
import app.vibrate.ProgressEndListener
import app.vibrate.VibrateClickListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import fmp.xpap.fipnede.ui.home.HomeActivity
import fmp.xpap.fipnede.ui.native_.CommonHandleActivity
import jfmapo.findphone.com.R
import kotlinx.coroutines.launch

class VibrateApplyActivity : BaseActivity() {

    lateinit var binding: VibrateBinding

    /**
     * Pending on/off choice. It is only written to SoundState.vibrationEnabled when
     * showSuccessAndFinish runs.
     */
    var isVibrationOn: Boolean = false
    /**
     * Pending mode. 0 is the default mode, and updateModeUi treats every other value as heart
     * mode.
     */
    var mode: Int = 0
    /**
     * Kept in a field so startProgressAnimation can cancel the running animator before it starts a
     * new one.
     */
    var animator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars. The inset callback below moves the toolbar down by
        // the status bar height so it sits below the status bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = VibrateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarBack.applyWindowInsets(WindowInsetsCompat.Type.statusBars()) { view, insets ->
            view.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = insets.top }
        }
        binding.toolbarBack.setNavigationOnClickListener {
            finish()
        }


        ClickTracker.track( "find", 3, "findmy_al")

        AdManager.load(PageKeys.soundSelectPage)

        // 页面处于 RESUMED 状态时执行
        lifecycleScope.launch {
            withResumed {
                AnalyticsReporter.logEvent("findmy_bb", mapOf("find" to 5, "findSource" to 5))
                // Only an InterstitialAd result is shown. A null result or any other ad type falls
                // through to starting CommonHandleActivity with the same 5, 5 pair.
                val ad = AdManager.get(PageKeys.intoFunctionPage,true)?.ad
                if(ad is InterstitialAd){
                    AnalyticsReporter.logEvent("findmy_bc", mapOf("find" to 5, "findSource" to 5))
                    AdTracker.showInterstitialAd(ad,this@VibrateApplyActivity,5,5,ad.adUnitId,"IntoFunctionPage_ids")
                }else{
                    CommonHandleActivity.Navigator.start(this@VibrateApplyActivity, 5,5)
                }
            }
        }

        // The pending fields start equal to the stored SoundState values, so applying without
        // changes rewrites the same values.
        updateOnOffUi(SoundState.vibrationEnabled.value)
        updateModeUi(SoundState.vibrationMode.value)

        // Each tap on the status card toggles On/Off.
        binding.materialCardView.setOnClickListener(VibrateClickListener(this, 1))
        binding.containerDefaultMode.setOnClickListener {
            updateModeUi(0)
        }
        binding.containerHeartMode.setOnClickListener {
            updateModeUi(1)
        }
        binding.btnApply.setOnClickListener {
            // The background view is shown and the status card hidden while progress runs. Nothing
            // in this class restores their visibility.
            binding.viewBg.visibility = View.VISIBLE
            binding.materialCardView.visibility = View.INVISIBLE

            // Linear run from 0 to 100 over 4000 ms, so the bar gains about 25 per second. Each
            // update sets the progress with animation enabled.
            animator = ValueAnimator.ofInt(0, 100).apply {
                duration = 4 * 1000L
                interpolator = LinearInterpolator()
                addListener(ProgressEndListener(this@VibrateApplyActivity, this))
                addUpdateListener {
                    binding.progressBar.setProgress(it.animatedValue as Int, true)
                }
                start()
            }
        }
    }

    /**
     * Highlights the chosen half and dims the other. The selected side gets its dot, a white card
     * and opaque black text. The other side loses its dot, gets a transparent card and black text
     * at 0x80 alpha, about half opacity.
     */
    fun updateOnOffUi(isChecked: Boolean) {
        this.isVibrationOn = isChecked
        if (isChecked) {
            binding.viewFlashlightDot.visibility = View.VISIBLE
            binding.containerOn.setCardBackgroundColor(Color.WHITE)
            binding.tvFlashlightStatusOn.setTextColor(Color.parseColor("#000000"))

            binding.viewFlashlightDotOff.visibility = View.GONE
            binding.containerOff.setCardBackgroundColor(Color.TRANSPARENT)
            binding.tvFlashlightStatusOff.setTextColor(Color.parseColor("#80000000"))
        } else {
            binding.viewFlashlightDot.visibility = View.GONE
            binding.containerOn.setCardBackgroundColor(Color.TRANSPARENT)
            binding.tvFlashlightStatusOn.setTextColor(Color.parseColor("#80000000"))

            binding.viewFlashlightDotOff.visibility = View.VISIBLE
            binding.containerOff.setCardBackgroundColor(Color.WHITE)
            binding.tvFlashlightStatusOff.setTextColor(Color.parseColor("#000000"))
        }
    }

    /**
     * The selected mode card takes the theme colorPrimary, resolved from containerDefaultMode in
     * both branches, plus white text and the _s drawables. The other card gets a light gray fill,
     * black text and the _n drawables.
     */
    fun updateModeUi(index: Int) {
        this.mode = index
        if (index == 0) {
            binding.containerDefaultMode.setCardBackgroundColor(
                com.google.android.material.color.MaterialColors.getColor(
                    binding.containerDefaultMode,
                    R.attr.colorPrimary
                )
            )
            binding.iconDefaultMode.setImageResource(R.drawable.fmp_default_vib_mode_s)
            binding.tvDefaultMode.setTextColor(Color.WHITE)
            binding.ivDefaultMode.setImageResource(R.drawable.fmp_mode_switch_s)

            binding.containerHeartMode.setCardBackgroundColor(Color.parseColor("#F6F7F7"))
            binding.iconHeartMode.setImageResource(R.drawable.fmp_sos_vib_mode_n)
            binding.tvHeartMode.setTextColor(Color.BLACK)
            binding.ivHeartMode.setImageResource(R.drawable.fmp_mode_switch_n)
        } else {
            binding.containerDefaultMode.setCardBackgroundColor(Color.parseColor("#F6F7F7"))
            binding.iconDefaultMode.setImageResource(R.drawable.fmp_default_vib_mode_n)
            binding.tvDefaultMode.setTextColor(Color.BLACK)
            binding.ivDefaultMode.setImageResource(R.drawable.fmp_mode_switch_n)

            binding.containerHeartMode.setCardBackgroundColor(
                com.google.android.material.color.MaterialColors.getColor(
                    binding.containerDefaultMode,
                    R.attr.colorPrimary
                )
            )
            binding.iconHeartMode.setImageResource(R.drawable.fmp_sos_vib_mode_s)
            binding.tvHeartMode.setTextColor(Color.WHITE)
            binding.ivHeartMode.setImageResource(R.drawable.fmp_mode_switch_s)
        }
    }

    companion object {

        /**
         * Order matters here: the pending fields are copied to SoundState and the HomeActivity
         * flags are set before finish(). The tracking id is 13 for mode 0 and 14 for any other
         * mode.
         */
        fun showSuccessAndFinish(vibrateApplyActivity: VibrateApplyActivity) {
            Toast.makeText(vibrateApplyActivity, R.string.fmp_apply_success, Toast.LENGTH_SHORT)
                .show()
            SoundState.vibrationEnabled.value = vibrateApplyActivity.isVibrationOn
            SoundState.vibrationMode.value = vibrateApplyActivity.mode
            if (vibrateApplyActivity.mode == 0) {
                ClickTracker.track( "find", 13,"findmy_an")
            } else {
                ClickTracker.track( "find", 14,"findmy_an")
            }
            // 设置应用结果标志
            HomeActivity.settingApplied = true
            HomeActivity.loadingPending = true

            vibrateApplyActivity.finish()
        }

        /**
         * Restarts the bar from initialValue to 100 over the given number of seconds. For example,
         * initialValue 40 with duration 3 covers 60 steps in 3000 ms, 20 per second.
         */
        fun startProgressAnimation(
            vibrateApplyActivity: VibrateApplyActivity,
            duration: Int,
            initialValue: Int
        ) {
            // 停止任何正在运行的动画
            vibrateApplyActivity.animator?.cancel()

            // Cancelling the previous animator also sends onAnimationEnd to that animator's
            // listeners, including its ProgressEndListener.
            vibrateApplyActivity.animator = ValueAnimator.ofInt(initialValue, 100).apply {
                // duration is in seconds and converted to milliseconds. A duration of 0 ends the
                // animation immediately.
                this.duration = duration * 1000L
                this.interpolator = LinearInterpolator()

                addListener(ProgressEndListener(vibrateApplyActivity, this))

                addUpdateListener {
                    vibrateApplyActivity.binding.progressBar.setProgress(it.animatedValue as Int, true)
                }
                start()
            }
        }
    }
}
