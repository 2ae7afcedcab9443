/*
 * Holds a settings screen's views inside a NestedScrollView root. These are three Sliders for
 * duration, volume and sensitivity, each with a TextView for its value, and three ImageView
 * switches for flashlight, sound and vibration. There is no inflate or bind method; the
 * constructor only stores what it is given.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;

public final class SettingsBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final Slider sliderDuration;
    @NonNull
    public final Slider sliderVolume;
    @NonNull
    public final Slider sliderSensitive;
    @NonNull
    public final ImageView ivFlashlightSwitch;
    @NonNull
    public final ImageView ivSoundSwitch;
    @NonNull
    public final ImageView ivVibrationSwitch;
    @NonNull
    public final TextView tvDurationValue;
    @NonNull
    public final TextView tvSensitiveValue;
    @NonNull
    public final TextView tvVolumeValue;

    /**
     * After the root, arguments follow alphabetical field order: the three ImageViews, then the
     * three Sliders, then the three TextViews. Within each group the types match, so a swapped
     * pair such as sliderSensitive and sliderVolume compiles and wires the wrong control.
     */
    public SettingsBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivFlashlightSwitch, @NonNull ImageView ivSoundSwitch, @NonNull ImageView ivVibrationSwitch, @NonNull Slider sliderDuration, @NonNull Slider sliderSensitive, @NonNull Slider sliderVolume, @NonNull TextView tvDurationValue, @NonNull TextView tvSensitiveValue, @NonNull TextView tvVolumeValue) {
        this.rootView = rootView;
        this.ivFlashlightSwitch = ivFlashlightSwitch;
        this.ivSoundSwitch = ivSoundSwitch;
        this.ivVibrationSwitch = ivVibrationSwitch;
        this.sliderDuration = sliderDuration;
        this.sliderSensitive = sliderSensitive;
        this.sliderVolume = sliderVolume;
        this.tvDurationValue = tvDurationValue;
        this.tvSensitiveValue = tvSensitiveValue;
        this.tvVolumeValue = tvVolumeValue;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
