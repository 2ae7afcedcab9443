/*
 * Holds the views of a screen under a ConstraintLayout root: a ViewPager2, find-phone, setting and
 * success-tip buttons, a stop TextView, a divider and a LinearLayout. It has no inflate or bind
 * method, so whoever creates it must locate each view and pass it in.
 */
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
    public final MaterialButton btnFindPhone;
    @NonNull
    public final MaterialButton btnSetting;
    @NonNull
    public final MaterialButton successTip;
    @NonNull
    public final TextView btnStop;
    @NonNull
    public final View divider;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * successTip is the last argument even though it is declared third among the fields. The other
     * two MaterialButtons come first, so swapping any of the three compiles but binds the wrong
     * button.
     */
    public PagerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnFindPhone, @NonNull MaterialButton btnSetting, @NonNull TextView btnStop, @NonNull View divider, @NonNull ViewPager2 pager, @NonNull LinearLayout linearLayout, @NonNull MaterialButton successTip) {
        this.rootView = rootView;
        this.btnFindPhone = btnFindPhone;
        this.btnSetting = btnSetting;
        this.btnStop = btnStop;
        this.divider = divider;
        this.pager = pager;
        this.linearLayout = linearLayout;
        this.successTip = successTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
