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
    public final Slider sliderOne;
    @NonNull
    public final Slider sliderThree;
    @NonNull
    public final Slider sliderTwo;
    @NonNull
    public final ImageView iconTop;
    @NonNull
    public final ImageView iconMiddle;
    @NonNull
    public final ImageView iconBottom;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;

    public SettingsBinding(@NonNull NestedScrollView rootScrollView, @NonNull ImageView iconTop, @NonNull ImageView iconMiddle, @NonNull ImageView iconBottom, @NonNull Slider sliderTop, @NonNull Slider sliderMiddle, @NonNull Slider sliderBottom, @NonNull TextView labelTop, @NonNull TextView labelMiddle, @NonNull TextView labelBottom) {
        this.rootView = rootScrollView;
        this.iconTop = iconTop;
        this.iconMiddle = iconMiddle;
        this.iconBottom = iconBottom;
        this.sliderOne = sliderTop;
        this.sliderTwo = sliderMiddle;
        this.sliderThree = sliderBottom;
        this.labelOne = labelTop;
        this.labelTwo = labelMiddle;
        this.labelThree = labelBottom;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
