package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

public final class PagerScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton skipButton;
    @NonNull
    public final MaterialButton nextButton;
    @NonNull
    public final MaterialButton doneButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final LinearLayout dotsContainer;
    /** The same view as doneButton (success_tip) under the name HomeActivity uses. */
    @NonNull
    public final MaterialButton successTip;

    public PagerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSkip, @NonNull MaterialButton btnNext, @NonNull TextView tvHeader, @NonNull View divider, @NonNull ViewPager2 pager, @NonNull LinearLayout layoutDots, @NonNull MaterialButton btnDone) {
        this.rootView = rootView;
        this.skipButton = btnSkip;
        this.nextButton = btnNext;
        this.titleText = tvHeader;
        this.divider = divider;
        this.pager = pager;
        this.dotsContainer = layoutDots;
        this.doneButton = btnDone;
        this.successTip = btnDone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
