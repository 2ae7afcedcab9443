/*
 * Holds the views of a screen with a back toolbar, a play button with a wave image, a tag icon and
 * label, and a linear progress indicator inside a FrameLayout. It also holds a duration Slider
 * with its value text and an apply button. Only the constructor and getRoot are present, and the
 * binding does no lookup or validation of its own.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.slider.Slider;

public final class ProgressScreenBinding implements ViewBinding {
    @NonNull
    public final ImageView ivPlayWave;
    @NonNull
    public final TextView tvDurationValue;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final MaterialToolbar toolbarBack;
    @NonNull
    public final ImageView ivPlayButton;
    @NonNull
    public final ImageView ivTagIcon;
    @NonNull
    public final LinearProgressIndicator progressBar;
    @NonNull
    public final FrameLayout containerProgress;
    @NonNull
    public final Slider sliderDuration;
    @NonNull
    public final MaterialButton btnApply;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * After the root, the ten views are taken in alphabetical order of field name. The three
     * ImageViews share a type, as do the two TextViews, so the compiler cannot catch a swapped
     * pair such as ivPlayButton and ivPlayWave, or tvDurationValue and tvTag.
     */
    public ProgressScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnApply, @NonNull FrameLayout containerProgress, @NonNull ImageView ivPlayButton, @NonNull ImageView ivPlayWave, @NonNull ImageView ivTagIcon, @NonNull LinearProgressIndicator progressBar, @NonNull Slider sliderDuration, @NonNull MaterialToolbar toolbarBack, @NonNull TextView tvDurationValue, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.containerProgress = containerProgress;
        this.ivPlayButton = ivPlayButton;
        this.ivPlayWave = ivPlayWave;
        this.ivTagIcon = ivTagIcon;
        this.progressBar = progressBar;
        this.sliderDuration = sliderDuration;
        this.toolbarBack = toolbarBack;
        this.tvDurationValue = tvDurationValue;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
