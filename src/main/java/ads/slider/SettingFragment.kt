/*
 * Builds the settings screen and keeps it in step with the SoundState flows, collecting each flow
 * into a small FlowCollector that writes a switch image or a value label through the shared
 * binding field. onCreateView inflates the layout, looks up every required child view and stores
 * the root plus nine of those views in a SettingsBinding. onViewCreated then starts the
 * collectors, seeds the three sliders from the current flow values, and attaches click, touch and
 * change listeners. Every step after inflation reads binding with !!, and binding is non-null only
 * between onCreateView and onDestroyView, which clears the slider listeners and then sets it back
 * to null.
 */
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
 * Keeps no setting values of its own: the sliders and labels are filled from SoundState flows, and
 * binding is the one field the updater classes share with it.
 */
class SettingFragment : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; the updaters, onResume and onViewCreated
     * dereference it with !!, so any use outside that window throws NullPointerException.
     */
    var binding: SettingsBinding? = null
    /**
     * Picks the on or off drawable for a switch image; the three switch updaters call it with each
     * emitted flag, so the image follows the latest value.
     */
    fun setSwitchImage(iv: ImageView, isOn: Boolean) {
        if (isOn) {
            iv.setImageResource(R.drawable.fmp_switch_on)
        } else {
            iv.setImageResource(R.drawable.fmp_switch_off)
        }
    }

    /**
     * Inflates without attaching to container, because the fragment manager adds the returned view
     * itself, then checks each id in turn so that the first absent view fails with its resource
     * name in the message.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root =
            inflater.inflate(R.layout.fmp_setting_fragment, container, false)

        // Every view of the layout must be present, even those not kept in the binding
        val id = R.id.container_flashlight_switch
        // On a miss, the elvis branch throws with the full resource name, so the message ends in
        // id/container_flashlight_switch rather than a bare number.
        val flashlightSwitchContainer = ViewBindings.findChildViewById<MaterialCardView>(root, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    root.resources.getResourceName(id)
            )

        // This card, the four other MaterialCardView containers and the four title TextViews are
        // looked up only for the presence check; SettingsBinding takes none of them, so no code
        // after onCreateView can reach them through binding.
        val otherContainer = ViewBindings.findChildViewById<MaterialCardView>(root, R.id.container_other)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    root.resources.getResourceName(R.id.container_other)
            )

        val soundContainer = ViewBindings.findChildViewById<MaterialCardView>(root, R.id.container_sound)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    root.resources.getResourceName(R.id.container_sound)
            )
        val soundSwitchContainerId = R.id.container_sound_switch
        val soundSwitchContainer = ViewBindings.findChildViewById<MaterialCardView>(root, soundSwitchContainerId)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    root.resources.getResourceName(soundSwitchContainerId)
            )
        val vibrationSwitchContainerId = R.id.container_vibration_switch
        val vibrationSwitchContainer = ViewBindings.findChildViewById<MaterialCardView>(root, vibrationSwitchContainerId)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    root.resources.getResourceName(vibrationSwitchContainerId)
            )
        val flashlightSwitchId = R.id.iv_flashlight_switch
        // The three switch images are kept in binding, where the switch updaters and the click
        // listeners in onViewCreated reach them.
        val flashlightSwitch = ViewBindings.findChildViewById<ImageView>(root, flashlightSwitchId)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(flashlightSwitchId)
            )
        val soundSwitchId = R.id.iv_sound_switch
        val soundSwitch = ViewBindings.findChildViewById<ImageView>(root, soundSwitchId)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(soundSwitchId)
            )
        val vibrationSwitchId = R.id.iv_vibration_switch
        val vibrationSwitch = ViewBindings.findChildViewById<ImageView>(root, vibrationSwitchId)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(vibrationSwitchId)
            )
        val durationSliderId = R.id.slider_duration
        val durationSlider = ViewBindings.findChildViewById<Slider>(root, durationSliderId)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    root.resources.getResourceName(durationSliderId)
            )
        val sensitiveSliderId = R.id.slider_sensitive
        val sensitiveSlider = ViewBindings.findChildViewById<Slider>(root, sensitiveSliderId)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    root.resources.getResourceName(sensitiveSliderId)
            )
        val volumeSliderId = R.id.slider_volume
        val volumeSlider = ViewBindings.findChildViewById<Slider>(root, volumeSliderId)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    root.resources.getResourceName(volumeSliderId)
            )
        val durationTitleId = R.id.tv_duration_title
        val durationTitle = ViewBindings.findChildViewById<TextView>(root, durationTitleId)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    root.resources.getResourceName(durationTitleId)
            )
        val durationValueId = R.id.tv_duration_value
        // The three value labels are the only TextViews kept, and the duration, sensitivity and
        // volume text updaters write into them.
        val durationValue =
            ViewBindings.findChildViewById<TextView>(root, durationValueId)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        root.resources.getResourceName(durationValueId)
                )
        val sensitiveTitleId = R.id.tv_sensitive_title
        val sensitiveTitle = ViewBindings.findChildViewById<TextView>(root, sensitiveTitleId)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    root.resources.getResourceName(sensitiveTitleId)
            )
        val sensitiveValueId = R.id.tv_sensitive_value
        val sensitiveValue =
            ViewBindings.findChildViewById<TextView>(root, sensitiveValueId)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        root.resources.getResourceName(sensitiveValueId)
                )
        val settingTitleId = R.id.tv_setting_title
        val settingTitle = ViewBindings.findChildViewById<TextView>(root, settingTitleId)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    root.resources.getResourceName(settingTitleId)
            )
        val volumeTitleId = R.id.tv_volume_title
        val volumeTitle = ViewBindings.findChildViewById<TextView>(root, volumeTitleId)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    root.resources.getResourceName(volumeTitleId)
            )
        val volumeValueId = R.id.tv_volume_value
        val volumeValue = ViewBindings.findChildViewById<TextView>(root, volumeValueId)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    root.resources.getResourceName(volumeValueId)
            )
        // The root is cast to NestedScrollView, so the layout's top element must be one or this
        // throws ClassCastException; the other arguments are positional and their order has to
        // match the SettingsBinding constructor.
        this.binding = SettingsBinding(
            root as NestedScrollView,
            flashlightSwitch,
            soundSwitch,
            vibrationSwitch,
            durationSlider,
            sensitiveSlider,
            volumeSlider,
            durationValue,
            sensitiveValue,
            volumeValue
        )
        // Returns the same root that binding holds, so onViewCreated receives it as view.
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears all three sliders' listeners before binding is cleared, while they are still
        // reachable through it.
        this.binding!!.sliderVolume.clearOnChangeListeners()
        this.binding!!.sliderDuration.clearOnChangeListeners()
        this.binding!!.sliderSensitive.clearOnChangeListeners()
        // The touch listeners are cleared as well, dropping the three ClickTracker listeners added
        // in onViewCreated; the click listeners on the switch images are not cleared here.
        this.binding!!.sliderVolume.clearOnSliderTouchListeners()
        this.binding!!.sliderDuration.clearOnSliderTouchListeners()
        this.binding!!.sliderSensitive.clearOnSliderTouchListeners()
        // Collectors have already stopped by now, because the fragment drops below STARTED before
        // its view is destroyed, so none of them hits this null through binding!!.
        this.binding = null
    }

    /**
     * Re-seeds the duration slider on every resume, not only when the view is created, using the
     * same conversion as onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        // Long division comes first and the float step second: 15999 ms gives 15 seconds, then
        // 0.15f, so the sub-second remainder is lost before scaling.
        binding!!.sliderDuration.value = SoundState.ringDurationMs.value / 1000L / 100.0f
        // Logs this event with no parameters each time the fragment resumes, so returning to the
        // screen logs it again.
        AnalyticsReporter.logEvent("findmy_ap", null)
    }

    /**
     * Runs after onCreateView has set binding, which every step below depends on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each flow gets its own coroutine in the view's lifecycle scope, so all six end when the
        // view is destroyed; repeatOnLifecycle on the fragment restarts each collection every time
        // the fragment reaches STARTED again.
        this.viewLifecycleOwner.lifecycleScope.launch {
            this@SettingFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // soundEnabled drives ivSoundSwitch, flashlightEnabled drives ivFlashlightSwitch and
                // vibrationEnabled drives ivVibrationSwitch.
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
        // Unlike the other five collectors, this one runs only while RESUMED, so the duration
        // label is not refreshed between start and resume or after a pause; onResume re-seeds the
        // slider for the same window.
        this.viewLifecycleOwner.lifecycleScope.launch {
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
        // ivSoundSwitch gets FindMyClickListener(1) and ivVibrationSwitch gets FindMyClickListener(2).
        // ivFlashlightSwitch gets FlashlightSwitchClickListener.
        binding!!.ivSoundSwitch.setOnClickListener(FindMyClickListener(1))
        binding!!.ivFlashlightSwitch.setOnClickListener(FlashlightSwitchClickListener(this))
        binding!!.ivVibrationSwitch.setOnClickListener(FindMyClickListener(2))
        // A negative stored level is not put on the slider; the slider takes
        // SoundState.currentVolumeRatio of the current context instead, the same substitution
        // VolumeTextUpdater makes for the label.
        val volumeLevel = SoundState.volumeLevel.value
        if (volumeLevel < 0.0f) {
            this.binding!!.sliderVolume.value = SoundState.currentVolumeRatio(this.requireContext())
        } else {
            this.binding!!.sliderVolume.value = SoundState.volumeLevel.value
        }
        // Same conversion as in onResume; for example, 30000 ms becomes 30 seconds and then 0.3f.
        binding!!.sliderDuration.value = SoundState.ringDurationMs.value / 1000L / 100.0f
        // Sensitivity is assigned unscaled, so the slider and the flow share one value range.
        binding!!.sliderSensitive.value = SoundState.clapSensitivity.value
        // Listeners are attached only after the values above are set, so that seeding reaches none
        // of them; each touch listener reports its own number to ClickTracker when a drag ends.
        binding!!.sliderVolume.addOnSliderTouchListener(VolumeSliderTouchListener())
        binding!!.sliderDuration.addOnSliderTouchListener(DurationSliderTouchListener())
        binding!!.sliderSensitive.addOnSliderTouchListener(SensitiveSliderTouchListener())
        // Each SliderChangeListener is told by index which slider it serves: 0 for duration, 1 for
        // sensitivity and 2 for volume.
        binding!!.sliderDuration.addOnChangeListener(SliderChangeListener(0))
        binding!!.sliderSensitive.addOnChangeListener(SliderChangeListener(1))
        binding!!.sliderVolume.addOnChangeListener(SliderChangeListener(2))
    }

}
