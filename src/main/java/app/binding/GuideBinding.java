package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

public final class GuideBinding implements ViewBinding {
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final ViewPager2 pager;

    public GuideBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSkip, @NonNull MaterialButton btnNext, @NonNull FrameLayout fl, @NonNull View v1, @NonNull View v2, @NonNull View v3, @NonNull ViewPager2 vp) {
        this.primaryButton = btnSkip;
        this.secondaryButton = btnNext;
        this.divider1 = v1;
        this.divider2 = v2;
        this.container = fl;
        this.divider3 = v3;
        this.pager = vp;
    }
}
