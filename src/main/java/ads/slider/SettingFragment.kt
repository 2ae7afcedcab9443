package ads.slider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import app.alert.FindMyClickListener
import app.analytics.AnalyticsReporter
import app.binding.SettingsBinding
import app.common.SoundState
import com.google.android.material.card.MaterialCardView
import com.google.android.material.slider.Slider
import jfmapo.findphone.com.R
import kotlinx.coroutines.launch

/**
 * Settings screen with three slider rows and three switch icons. Each row and icon follows a
 * SoundState flow while the fragment is started.
 */
class SettingFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. Every use below asserts with !!, so
     * touching it outside that span throws.
     */
    var binding: SettingsBinding? = null
    /**
     * Shows fmp_switch_on for true and fmp_switch_off otherwise. The three switch updaters call
     * this.
     */
    fun setSwitchImage(iv: ImageView, isOn: Boolean) {
        val res = R.drawable.fmp_switch_on
        val res2 = R.drawable.fmp_switch_off
        if (isOn) {
            iv.setImageResource(res)
        } else {
            iv.setImageResource(res2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val inflate =
            inflater.inflate(R.layout.fmp_setting_fragment, container, false)

        // Every view of the layout must be present, even those not kept in the binding
        val id = R.id.container_flashlight_switch
        // A layout lacking this id fails here with a NullPointerException naming the resource,
        // rather than later on first use.
        val flashlightSwitchContainer = ViewBindings.findChildViewById<MaterialCardView>(inflate, id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(
                    inflate.resources.getResourceName(id)
                )
            )

        val otherContainer = ViewBindings.findChildViewById<MaterialCardView>(inflate, R.id.container_other)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(
                    inflate.resources.getResourceName(R.id.container_other)
                )
            )

        val soundContainer = ViewBindings.findChildViewById<MaterialCardView>(inflate, R.id.container_sound)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(
                    inflate.resources.getResourceName(R.id.container_sound)
                )
            )
        val soundSwitchContainerId = R.id.container_sound_switch
        val soundSwitchContainer = ViewBindings.findChildViewById<MaterialCardView>(inflate, soundSwitchContainerId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(
                    inflate.resources.getResourceName(soundSwitchContainerId)
                )
            )
        val vibrationSwitchContainerId = R.id.container_vibration_switch
        val vibrationSwitchContainer = ViewBindings.findChildViewById<MaterialCardView>(inflate, vibrationSwitchContainerId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(
                    inflate.resources.getResourceName(vibrationSwitchContainerId)
                )
            )
        val flashlightSwitchId = R.id.iv_flashlight_switch
        val flashlightSwitch = ViewBindings.findChildViewById<ImageView>(inflate, flashlightSwitchId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(inflate.resources.getResourceName(flashlightSwitchId))
            )
        val soundSwitchId = R.id.iv_sound_switch
        val soundSwitch = ViewBindings.findChildViewById<ImageView>(inflate, soundSwitchId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(inflate.resources.getResourceName(soundSwitchId))
            )
        val vibrationSwitchId = R.id.iv_vibration_switch
        val vibrationSwitch = ViewBindings.findChildViewById<ImageView>(inflate, vibrationSwitchId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(inflate.resources.getResourceName(vibrationSwitchId))
            )
        val durationSliderId = R.id.slider_duration
        val durationSlider = ViewBindings.findChildViewById<Slider>(inflate, durationSliderId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(
                    inflate.resources.getResourceName(durationSliderId)
                )
            )
        val sensitiveSliderId = R.id.slider_sensitive
        val sensitiveSlider = ViewBindings.findChildViewById<Slider>(inflate, sensitiveSliderId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(
                    inflate.resources.getResourceName(sensitiveSliderId)
                )
            )
        val volumeSliderId = R.id.slider_volume
        val volumeSlider = ViewBindings.findChildViewById<Slider>(inflate, volumeSliderId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(
                    inflate.resources.getResourceName(volumeSliderId)
                )
            )
        val durationTitleId = R.id.tv_duration_title
        val durationTitle = ViewBindings.findChildViewById<TextView>(inflate, durationTitleId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(
                    inflate.resources.getResourceName(durationTitleId)
                )
            )
        val durationValueId = R.id.tv_duration_value
        val durationValue =
            ViewBindings.findChildViewById<TextView>(inflate, durationValueId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        inflate.resources.getResourceName(durationValueId)
                    )
                )
        val sensitiveTitleId = R.id.tv_sensitive_title
        val sensitiveTitle = ViewBindings.findChildViewById<TextView>(inflate, sensitiveTitleId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(
                    inflate.resources.getResourceName(sensitiveTitleId)
                )
            )
        val sensitiveValueId = R.id.tv_sensitive_value
        val sensitiveValue =
            ViewBindings.findChildViewById<TextView>(inflate, sensitiveValueId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        inflate.resources.getResourceName(sensitiveValueId)
                    )
                )
        val settingTitleId = R.id.tv_setting_title
        val settingTitle = ViewBindings.findChildViewById<TextView>(inflate, settingTitleId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(
                    inflate.resources.getResourceName(settingTitleId)
                )
            )
        val volumeTitleId = R.id.tv_volume_title
        val volumeTitle = ViewBindings.findChildViewById<TextView>(inflate, volumeTitleId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(
                    inflate.resources.getResourceName(volumeTitleId)
                )
            )
        val volumeValueId = R.id.tv_volume_value
        val textView = ViewBindings.findChildViewById<TextView>(inflate, volumeValueId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(
                    inflate.resources.getResourceName(volumeValueId)
                )
            )
        // Arguments are positional and must follow SettingsBinding's constructor order. The cast
        // throws ClassCastException if the layout root is not a NestedScrollView.
        this.binding = SettingsBinding(
            inflate as NestedScrollView,
            flashlightSwitch,
            soundSwitch,
            vibrationSwitch,
            durationSlider,
            sensitiveSlider,
            volumeSlider,
            durationValue,
            sensitiveValue,
            textView
        )
        return inflate
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears all three sliders' listeners before binding is cleared, while they are still
        // reachable through it.
        this.binding!!.sliderThree.clearOnChangeListeners()
        this.binding!!.sliderOne.clearOnChangeListeners()
        this.binding!!.sliderTwo.clearOnChangeListeners()
        this.binding!!.sliderThree.clearOnSliderTouchListeners()
        this.binding!!.sliderOne.clearOnSliderTouchListeners()
        this.binding!!.sliderTwo.clearOnSliderTouchListeners()
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        val binding = this.binding
        // Re-syncs the duration slider on every resume. Long division first drops sub-second
        // parts, then dividing by 100 gives the slider value: 30500 ms gives 30 s, then 0.3.
        binding!!.sliderOne.value = SoundState.ringDurationMs.value / 1000L / 100.0f
        // Logged on every resume, not only the first.
        AnalyticsReporter.logEvent("findmy_ap", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each collector runs in the view lifecycle scope, so it is cancelled with the view.
        // repeatOnLifecycle stops it below the given state and restarts it on return.
        this.viewLifecycleOwner.lifecycleScope.launch {
            this@SettingFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // soundEnabled drives iconMiddle, flashlightEnabled drives iconTop and
                // vibrationEnabled drives iconBottom.
                SoundState.soundEnabled.collect(SoundSwitchUpdater(this@SettingFragment))
            }
        }
        this.viewLifecycleOwner.lifecycleScope.launch {
            this@SettingFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SoundState.flashlightEnabled.collect(FlashlightSwitchUpdater(this@SettingFragment))
            }
        }
        this.viewLifecycleOwner.lifecycleScope.launch {
            this@SettingFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SoundState.volumeLevel.collect(VolumeTextUpdater(this@SettingFragment))
            }
        }
        this.viewLifecycleOwner.lifecycleScope.launch {
            // The duration label updates only while resumed; the other rows update while started.
            this@SettingFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                SoundState.ringDurationMs.collect(DurationTextUpdater(this@SettingFragment))
            }
        }
        this.viewLifecycleOwner.lifecycleScope.launch {
            this@SettingFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SoundState.clapSensitivity.collect(SensitiveTextUpdater(this@SettingFragment))
            }
        }
        this.viewLifecycleOwner.lifecycleScope.launch {
            this@SettingFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SoundState.vibrationEnabled.collect(VibrationSwitchUpdater(this@SettingFragment))
            }
        }
        val binding = this.binding
        // iconMiddle gets FindMyClickListener(1) and iconBottom gets FindMyClickListener(2).
        // iconTop gets FlashlightSwitchClickListener.
        binding!!.iconMiddle.setOnClickListener(FindMyClickListener(1))
        val topIconBinding = this.binding
        topIconBinding!!.iconTop.setOnClickListener(FlashlightSwitchClickListener(this))
        val bottomIconBinding = this.binding
        bottomIconBinding!!.iconBottom.setOnClickListener(FindMyClickListener(2))
        val volumeLevel = SoundState.volumeLevel.value
        // A negative stored level makes the slider show SoundState.currentVolumeRatio instead.
        // VolumeTextUpdater applies the same rule to the label.
        if (volumeLevel < 0.0f) {
            val context = this.requireContext()
            val currentVolumeRatio = SoundState.currentVolumeRatio(context)
            this.binding!!.sliderThree.value = currentVolumeRatio
        } else {
            val storedVolume = SoundState.volumeLevel.value
            this.binding!!.sliderThree.value = storedVolume
        }
        val durationBinding = this.binding
        // Same conversion as onResume: milliseconds to whole seconds, then divided by 100.
        durationBinding!!.sliderOne.value = SoundState.ringDurationMs.value / 1000L / 100.0f
        val sensitiveBinding = this.binding
        sensitiveBinding!!.sliderTwo.value = SoundState.clapSensitivity.value
        val volumeTouchBinding = this.binding
        // All slider values are assigned above, before any listener is attached here, so those
        // first assignments reach none of them.
        volumeTouchBinding!!.sliderThree.addOnSliderTouchListener(VolumeSliderTouchListener())
        val durationTouchBinding = this.binding
        durationTouchBinding!!.sliderOne.addOnSliderTouchListener(DurationSliderTouchListener())
        val sensitiveTouchBinding = this.binding
        sensitiveTouchBinding!!.sliderTwo.addOnSliderTouchListener(SensitiveSliderTouchListener())
        val durationChangeBinding = this.binding
        // Index 0 is the duration slider, 1 the sensitivity slider and 2 the volume slider.
        durationChangeBinding!!.sliderOne.addOnChangeListener(SliderChangeListener(0))
        val sensitiveChangeBinding = this.binding
        sensitiveChangeBinding!!.sliderTwo.addOnChangeListener(SliderChangeListener(1))
        val volumeChangeBinding = this.binding
        volumeChangeBinding!!.sliderThree.addOnChangeListener(SliderChangeListener(2))
    }

}
