/*
 * Shows the detail screen for one sound, picked by the "selectTag" extra, with a ring-duration
 * slider, a play button and an apply button. onCreate builds the binding, fills the header and
 * slider from SoundState, and passes back, play and apply taps to SoundDetailClickListener with
 * codes 0, 1 and 2. Playback state is held in isPlaying, mediaPlayer and animator. startAnimation
 * drives the progress bar up to 100 and keeps its animator so it can be cancelled later. Once the
 * screen is resumed, it shows an interstitial if one is ready and otherwise opens
 * CommonHandleActivity.
 */
package fmp.xpap.fipnede.ui.sound

import android.animation.ValueAnimator
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.viewbinding.ViewBindings
import app.ads.AdManager
import app.ads.placement.PageKeys
import app.ads2.AdTracker
import app.analytics.AnalyticsReporter
import app.analytics.ClickTracker
import app.binding.ProgressScreenBinding
import app.common.BaseActivity
import app.common.SoundState
import app.common.applyWindowInsets
import app.sound.tasks.DurationSliderListener
import app.sound.tasks.InterstitialAnimationListener
import app.sound.tasks.SoundDetailClickListener
import app.sound.tasks.saveSoundAndFinish
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.slider.Slider
import fmp.xpap.fipnede.ui.native_.CommonHandleActivity
import jfmapo.findphone.com.R
import kotlinx.coroutines.launch

// 铃声详情 Activity
class SoundDetailActivity : BaseActivity() {

    /**
     * Holds the running progress animation so a new startAnimation call or onDestroy can cancel
     * it; it is null until the first start.
     */
    var animator: ValueAnimator? = null
    /**
     * Read by updatePlaybackUi to choose the wave and button drawables; onDestroy sets it back to
     * false.
     */
    var isPlaying = false

    /**
     * Read once when the activity is constructed, in milliseconds; onCreate derives both the
     * slider position and the shown seconds from it.
     */
    var durationMs = SoundState.ringDurationMs.value

    /**
     * Falls back to "melody" when the extra is absent or the intent is null.
     */
    val selectTag by lazy {
        intent?.getStringExtra("selectTag") ?: "melody"
    }

    /**
     * Inflates the layout without a parent and resolves every view by id, so a layout missing any
     * of them fails on first access; the two views that are looked up but not kept must still
     * exist.
     */
    val binding: ProgressScreenBinding by lazy {
        val baseView = layoutInflater.inflate(R.layout.fmp_sound_detail_activity, null, false)

        // 缺少必需的视图时抛出 NullPointerException
        fun <T : View> required(id: Int): T =
            ViewBindings.findChildViewById<T>(baseView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + baseView.resources.getResourceName(id)
                )

        val detailBottomAction = required<MaterialButton>(R.id.btn_apply)
        val containerProgress = required<FrameLayout>(R.id.container_progress)
        val bigImage = required<ImageView>(R.id.iv_play_button)
        val glowPulse = required<ImageView>(R.id.iv_play_wave)
        val tagIcon = required<ImageView>(R.id.iv_tag_icon)
        required<MaterialCardView>(R.id.materialCardView2)
        val progressBar = required<LinearProgressIndicator>(R.id.progress_bar)
        val actionSlider = required<Slider>(R.id.slider_duration)
        val toolbarBack = required<MaterialToolbar>(R.id.toolbar_back)
        required<TextView>(R.id.tv_duration_title)
        val headerTitle = required<TextView>(R.id.tv_duration_value)
        val headerSubtitle = required<TextView>(R.id.tv_tag)
        ProgressScreenBinding(
            baseView as ConstraintLayout,
            detailBottomAction,
            containerProgress,
            bigImage,
            glowPulse,
            tagIcon,
            progressBar,
            actionSlider,
            toolbarBack,
            headerTitle,
            headerSubtitle
        )
    }


    /**
     * Uses the first option whose tag equals selectTag; with no match it takes the first option,
     * so soundOptions must not be empty.
     */
    val soundItem by lazy {
        SoundState.soundOptions.firstOrNull { it.tag == selectTag }
            ?: SoundState.soundOptions[0]
    }

    /**
     * Created together with the activity and released in onDestroy, so it cannot be used after
     * that.
     */
    val mediaPlayer: MediaPlayer = MediaPlayer()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // 上报事件 findmy_al
        ClickTracker.track("find", 1, "findmy_al")

        AdManager.load(PageKeys.soundSelectPage)




        // Moves the toolbar below the status bar by setting its top margin to the inset height.
        binding.toolbarBack.applyWindowInsets(WindowInsetsCompat.Type.statusBars()) { v, insets ->
            v.layoutParams = (v.layoutParams as ViewGroup.MarginLayoutParams)
                .apply { topMargin = insets.top }
        }

        binding.toolbarBack.setNavigationOnClickListener(
            SoundDetailClickListener(this@SoundDetailActivity, 0)
        )

        // The slider holds seconds divided by 100, so 30000 ms puts it at 0.3 and the label below
        // shows "30".
        binding.sliderDuration.value = durationMs / 1000 / 100f
        binding.tvDurationValue.text = getString(
            R.string.fmp_duration_value,
            (durationMs / 1000).toString()
        )
        binding.ivTagIcon.setImageResource(soundItem.res)
        binding.tvTag.text = soundItem.name


        binding.sliderDuration.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
            }

            override fun onStopTrackingTouch(slider: Slider) {
                // 上报事件 findmy_aq
                ClickTracker.track("find", 3, "findmy_aq")
            }
        })
        // Value changes go to DurationSliderListener, while the touch listener above only reports
        // an event when a drag ends.
        binding.sliderDuration.addOnChangeListener(DurationSliderListener(this))
        binding.ivPlayButton.setOnClickListener(SoundDetailClickListener(this@SoundDetailActivity, 1))
        binding.btnApply.setOnClickListener(
            SoundDetailClickListener(this@SoundDetailActivity, 2)
        )


        // withResumed runs the block once the lifecycle reaches RESUMED, so the ad or the next
        // activity is only started while this screen is resumed.
        lifecycleScope.launch {
            lifecycle.withResumed {

                AnalyticsReporter.logEvent("findmy_bb", mapOf("find" to 5, "findSource" to 4))

                // 检查广告是否可用
                val placement = AdManager.get(PageKeys.intoFunctionPage, true)
                val ad = placement?.ad
                // Only an interstitial is shown here; any other ad type, or a missing placement,
                // leads straight to CommonHandleActivity.
                if (ad is InterstitialAd) {
                    AnalyticsReporter.logEvent("findmy_bc", mapOf("find" to 5, "findSource" to 4))
                    // 启动全屏广告
                    AdTracker.showInterstitialAd(
                        ad,
                        this@SoundDetailActivity,
                        5,
                        4,
                        ad.adUnitId,
                        "IntoFunctionPage_ids"
                    )
                } else {
                    // 直接启动 CommonHandleActivity
                    CommonHandleActivity.Navigator.start(
                        this@SoundDetailActivity,
                        find = 5,
                        findSource = 4,
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A running progress ends below 99 here, so its listener does nothing more.
        animator?.cancel()
        // The inner try lets release still run when stop throws, for example on a player that was
        // never prepared.
        try {
            isPlaying = false
            // Resets both play images to their idle drawables before the player is torn down.
            updatePlaybackUi()
            try {
                mediaPlayer.stop()
            } catch (e: Exception) {

                e.printStackTrace()

            }
            mediaPlayer.release()
        } catch (e: Exception) {

            e.printStackTrace()

        }
    }

    /**
     * Always sets the wave and button images together so both match isPlaying.
     */
    fun updatePlaybackUi() {
        if (isPlaying) {
            binding.ivPlayWave.setImageResource(R.drawable.fmp_playing_wave)
            binding.ivPlayButton.setImageResource(R.drawable.fmp_playing_button)
        } else {
            binding.ivPlayWave.setImageResource(R.drawable.fmp_not_play_wave)
            binding.ivPlayButton.setImageResource(R.drawable.fmp_not_play_button)
        }

    }





    companion object {

        /**
         * Starts saveSoundAndFinish in lifecycleScope: it saves the choice and finishes once the
         * apply ad flow is over.
         */
        fun SoundDetailActivity.launchExit() {
            // Runs in lifecycleScope, so the save is cancelled if the activity is destroyed first.
            lifecycleScope.launch {
                saveSoundAndFinish(this@launchExit)
            }
        }

        /**
         * 开始从 initialValue 到 100 的动画，时长为 totalSeconds 秒
         */
        fun startAnimation(
            activity: SoundDetailActivity,
            totalSeconds: Int,
            initialValue: Int
        ) {
            // Cancels any earlier run so that only one animator updates the progress bar at a
            // time.
            activity.animator?.cancel()

            val animator = ValueAnimator.ofInt(initialValue, 100).apply {
                // Multiplying by a Long keeps large second counts from overflowing Int. For
                // example, initialValue 40 with totalSeconds 6 climbs linearly from 40 to 100,
                // about 10 points per second.
                duration = totalSeconds * 1000L
                interpolator = LinearInterpolator()

                addListener(InterstitialAnimationListener(activity, this))
                addUpdateListener { activity.binding.progressBar.setProgressCompat(it.animatedValue as Int, true) }
            }

            animator.start()
            // Stored after start so that onDestroy and the next call can cancel it.
            activity.animator = animator
        }
    }



}
