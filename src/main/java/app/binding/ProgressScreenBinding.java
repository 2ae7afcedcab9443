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
    }
}
