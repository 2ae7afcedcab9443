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
    public final ImageView imageTwo;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final LinearProgressIndicator progressBar;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Slider slider;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ConstraintLayout root;
    /** The same views under the names SoundDetailActivity uses. */
    @NonNull
    public final MaterialButton detailBottomAction;
    @NonNull
    public final ImageView bigImage;
    @NonNull
    public final ImageView glowPulse;
    @NonNull
    public final ImageView tagIcon;
    @NonNull
    public final Slider actionSlider;
    @NonNull
    public final MaterialToolbar toolbarBack;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final TextView headerSubtitle;
    /**
     * The same views under the names app.sound.tasks uses: the duration label, the apply progress bar, and
     * the apply button hidden / progress container shown when Apply is tapped.
     */
    @NonNull
    public final TextView durationText;
    @NonNull
    public final LinearProgressIndicator durationSlider;
    @NonNull
    public final MaterialButton progressView;
    @NonNull
    public final FrameLayout resultView;

    public ProgressScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnPositive, @NonNull FrameLayout frameMain, @NonNull ImageView ivFirst, @NonNull ImageView ivSecond, @NonNull ImageView ivThird, @NonNull LinearProgressIndicator progress, @NonNull Slider slider, @NonNull MaterialToolbar toolbar, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle) {
        this.root = rootView;
        this.actionButton = btnPositive;
        this.container = frameMain;
        this.imageOne = ivFirst;
        this.imageTwo = ivSecond;
        this.imageThree = ivThird;
        this.progressBar = progress;
        this.slider = slider;
        this.toolbar = toolbar;
        this.titleText = tvTitle;
        this.subtitleText = tvSubtitle;
        this.detailBottomAction = btnPositive;
        this.bigImage = ivFirst;
        this.glowPulse = ivSecond;
        this.tagIcon = ivThird;
        this.actionSlider = slider;
        this.toolbarBack = toolbar;
        this.headerTitle = tvTitle;
        this.headerSubtitle = tvSubtitle;
        this.durationText = tvTitle;
        this.durationSlider = progress;
        this.progressView = btnPositive;
        this.resultView = frameMain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
