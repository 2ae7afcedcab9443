/*
 * Screen where the user previews the flashlight On/Off state and a default or SOS mode, and saves
 * them to SoundState only when the apply run finishes. The fields flashlightOn and mode hold the
 * preview; updateStatusUi and updateModeUi write them and repaint, and onApplySuccess copies them
 * into SoundState and closes the screen. When the activity first reaches resumed, it shows an
 * interstitial if one is ready and otherwise starts CommonHandleActivity's navigator.
 * animateProgress drives the apply bar, and AnimationEndListener leads on to onApplySuccess.
 */
package fmp.xpap.fipnede.ui.flashlight

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Toast

import app.analytics.ClickTracker
import androidx.core.view.WindowCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.color.MaterialColors

import fmp.xpap.fipnede.ui.home.HomeActivity
import fmp.xpap.fipnede.ui.native_.CommonHandleActivity

import app.common.PermissionActivity
import app.common.SoundState
import app.common.applyWindowInsets

import app.ads.AdManager
import app.ads.placement.PageKeys
import app.analytics.AnalyticsReporter
import app.ads2.AdTracker
import databinding.FmpFlashlightApplyActivityBinding

import jfmapo.findphone.com.R

import flashlight.apply.AnimationEndListener
import flashlight.apply.FlashlightClickListener
import kotlinx.coroutines.launch

class FlashlightApplyActivity : PermissionActivity() {
    lateinit var binding: FmpFlashlightApplyActivityBinding
    /**
     * Preview On/Off state, set only through updateStatusUi; it reaches SoundState only in
     * onApplySuccess.
     */
    internal var flashlightOn = false
    /**
     * Preview mode: 0 paints the default card as selected, and any other value paints SOS.
     */
    private var mode = 0
    /**
     * Only one apply animator is kept, so a new run can cancel the one before it.
     */
    internal var progressAnimator: ValueAnimator? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws behind the system bars, which is why the toolbar below is pushed down by the top
        // inset.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = FmpFlashlightApplyActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarBack.applyWindowInsets(1) { view, insets ->
            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.top
            }
        }
        ClickTracker.track("find", 2, "findmy_al")
        binding.toolbarBack.setNavigationOnClickListener {
            finish()
        }
        // Loads the SoundSelectPage ad now, so it may be ready when the apply progress ends.
        AdManager.load(PageKeys.soundSelectPage)
        lifecycleScope.launch {
            // Runs the block only once the activity has reached resumed, so the interstitial or
            // the next screen opens over a visible activity.
            lifecycle.withResumed {
                AnalyticsReporter.logEvent("findmy_bb", mapOf("find" to 5, "findSource" to 6))
                // Null when nothing is returned; the type check below sends null and any
                // non-interstitial ad to the else branch.
                val data = AdManager.get(PageKeys.intoFunctionPage, true)?.ad
                if (data is InterstitialAd) {
                    AnalyticsReporter.logEvent("findmy_bc", mapOf("find" to 5, "findSource" to 6))
                    AdTracker.showInterstitialAd(data, this@FlashlightApplyActivity, 5, 6, data.adUnitId, "IntoFunctionPage_ids")
                } else {
                    CommonHandleActivity.Navigator.start(this@FlashlightApplyActivity, 5, 6)
                }
            }
        }
        // Starts the preview from the saved SoundState values; from here on, the fields and
        // SoundState can differ until apply.
        updateStatusUi(SoundState.flashlightEnabled.value)
        updateModeUi(SoundState.flashlightMode.value)//每次启动都设置一遍UI
        // Toggles On/Off; turning on without the camera permission opens the permission dialog.
        binding.materialCardView.setOnClickListener(FlashlightClickListener(this, 1))
        binding.containerDefaultMode.setOnClickListener {
            updateModeUi(0)
        }
        binding.containerSosMode.setOnClickListener {
            updateModeUi(1)
        }
        // Runs the progress while the SoundSelectPage ad loads, then the ad, then onApplySuccess.
        binding.btnApply.setOnClickListener(FlashlightClickListener(this, 4))
    }

    /**
     * A granted camera permission shows On, and a denial shows Off.
     */
    override fun onCameraPermissionResult(state: Boolean) {
        updateStatusUi(state)
    }

    /**
     * Also stores the mode, so every call from the mode cards or from startup changes what
     * onApplySuccess will save.
     */
    internal fun updateModeUi(newMode: Int) {
        mode = newMode
        if (newMode == 0) {
            binding.containerDefaultMode.setCardBackgroundColor(MaterialColors.getColor(binding.containerDefaultMode, R.attr.colorPrimary))
            binding.iconDefaultMode.setImageResource(R.drawable.fmp_default_mode_s)
            binding.tvDefaultMode.setTextColor(Color.WHITE)
            binding.ivDefaultMode.setImageResource(R.drawable.fmp_mode_switch_s)
            binding.containerSosMode.setCardBackgroundColor(Color.parseColor("#F6F7F7"))
            binding.iconSosMode.setImageResource(R.drawable.fmp_sos_mode_n)
            binding.tvSosMode.setTextColor(Color.BLACK)
            binding.ivSosMode.setImageResource(R.drawable.fmp_mode_switch_n)
        } else {
            binding.containerDefaultMode.setCardBackgroundColor(Color.parseColor("#F6F7F7"))
            binding.iconDefaultMode.setImageResource(R.drawable.fmp_default_mode_n)
            binding.tvDefaultMode.setTextColor(Color.BLACK)
            binding.ivDefaultMode.setImageResource(R.drawable.fmp_mode_switch_n)
            // Takes colorPrimary from the default card's theme, which is the same colour the
            // default card gets when it is selected.
            binding.containerSosMode.setCardBackgroundColor(MaterialColors.getColor(binding.containerDefaultMode, R.attr.colorPrimary))
            binding.iconSosMode.setImageResource(R.drawable.fmp_sos_mode_s)
            binding.tvSosMode.setTextColor(Color.WHITE)
            binding.ivSosMode.setImageResource(R.drawable.fmp_mode_switch_s)
        }
    }

    /**
     * Shows the On and Off pills as a pair: one gets a white card, a dot and black text, and the
     * other goes transparent with faded text.
     */
    internal fun updateStatusUi(newState: Boolean) {
        flashlightOn = newState
        if (newState) {
            binding.viewFlashlightDot.isVisible = true
            binding.containerOn.setCardBackgroundColor(Color.WHITE)
            binding.tvFlashlightStatusOn.setTextColor(Color.parseColor("#000000"))
            binding.viewFlashlightDotOff.isGone = true
            binding.containerOff.setCardBackgroundColor(Color.TRANSPARENT)
            binding.tvFlashlightStatusOff.setTextColor(Color.parseColor("#80000000"))
        } else {
            binding.viewFlashlightDot.isGone = true
            binding.containerOn.setCardBackgroundColor(Color.TRANSPARENT)
            binding.tvFlashlightStatusOn.setTextColor(Color.parseColor("#80000000"))
            binding.viewFlashlightDotOff.isVisible = true
            binding.containerOff.setCardBackgroundColor(Color.WHITE)
            binding.tvFlashlightStatusOff.setTextColor(Color.parseColor("#000000"))
        }
    }
    /**
     * Reached when the apply progress and its ad are over. It saves the selection shown on screen,
     * flashlightOn and mode, into the shared SoundState.
     */
    internal fun onApplySuccess(){
        Toast.makeText(this, R.string.fmp_apply_success, Toast.LENGTH_SHORT).show()
        // This is the only place the preview is saved, so leaving with the back arrow discards any
        // choice made on this screen.
        SoundState.flashlightEnabled.value = flashlightOn
        SoundState.flashlightMode.value = mode
        // Tracks the chosen mode: 11 for default and 12 for SOS.
        if (mode == 0) {
            ClickTracker.track("find", 11, "findmy_an")
        } else {
            ClickTracker.track("find", 12, "findmy_an")
        }
        HomeActivity.settingApplied = true
        HomeActivity.loadingPending = true
        // Closes the screen only after the state and both HomeActivity flags have been set.
        finish()
    }
    /**
     * Animates the bar from `from` to 100 over `seconds` seconds, so 3 gives 3000 ms. The default
     * start is 0.
     */
    internal fun animateProgress(seconds: Int, from: Int = 0) {
        // Stops any running animator before it is replaced, so only the newest one drives the bar.
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofInt(from, 100).apply {
            // For example, animateProgress(2, 50) runs from 50 to 100 in 2000 ms, rising 25 points
            // per second because the interpolator is linear.
            duration = seconds * 1000L
            interpolator = LinearInterpolator()
            // At 100 it shows the SoundSelectPage ad, then onApplySuccess.
            addListener(AnimationEndListener(this@FlashlightApplyActivity, this))
            // Passes false so the indicator jumps straight to each frame's value and does not run
            // its own animation on top of the animator.
            addUpdateListener { animator -> binding.progressBar.setProgressCompat(animator.animatedValue as Int, false) }
            start()
        }
    }
}
