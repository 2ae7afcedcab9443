/*
 * Binds the guide activity layout: a ViewPager2 of pages, skip and next buttons, three indicator
 * views and a FrameLayout ad container under a ConstraintLayout root. inflate builds the layout
 * without a parent and resolves the seven children one by one inside a labelled block. The first
 * lookup that returns null breaks out of the block, and the code after it throws a
 * NullPointerException with that view's resource name. A binding is returned only when all seven
 * are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import jfmapo.findphone.com.R;

public final class GuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View indicator1;
    @NonNull
    public final View indicator2;
    @NonNull
    public final View indicator3;
    @NonNull
    public final FrameLayout containerAd;
    @NonNull
    public final MaterialButton btnSkip;
    @NonNull
    public final MaterialButton btnNext;
    @NonNull
    public final ViewPager2 vp;

    /**
     * The FrameLayout argument comes third, before the three indicator views, so callers must
     * follow this order rather than the field order.
     */
    public GuideBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSkip, @NonNull MaterialButton btnNext, @NonNull FrameLayout fl, @NonNull View v1, @NonNull View v2, @NonNull View v3, @NonNull ViewPager2 vp) {
        this.rootView = rootView;
        this.btnSkip = btnSkip;
        this.btnNext = btnNext;
        this.indicator1 = v1;
        this.indicator2 = v2;
        this.containerAd = fl;
        this.indicator3 = v3;
        this.vp = vp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates R.layout.fmp_guide_activity. */
    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fmp_guide_activity, null, false);
        // id is declared outside the block so that it still holds the failing view's id after the
        // break.
        int id;
        // The label lets any failed lookup jump straight to the throw; the block cannot end
        // without a break because its last statement returns.
        missingId: {
            id = R.id.btn_skip;
            MaterialButton btnSkip = ViewBindings.findChildViewById(root, id);
            if (btnSkip == null) break missingId;
            id = R.id.btn_next;
            MaterialButton btnNext = ViewBindings.findChildViewById(root, id);
            if (btnNext == null) break missingId;
            id = R.id.fl;
            FrameLayout fl = ViewBindings.findChildViewById(root, id);
            if (fl == null) break missingId;
            id = R.id.v1;
            View v1 = ViewBindings.findChildViewById(root, id);
            if (v1 == null) break missingId;
            id = R.id.v2;
            View v2 = ViewBindings.findChildViewById(root, id);
            if (v2 == null) break missingId;
            id = R.id.v3;
            View v3 = ViewBindings.findChildViewById(root, id);
            if (v3 == null) break missingId;
            id = R.id.vp;
            ViewPager2 vp = ViewBindings.findChildViewById(root, id);
            if (vp == null) break missingId;
            return new GuideBinding((ConstraintLayout) root, btnSkip, btnNext, fl, v1, v2, v3, vp);
        }
        // For example, if v2 is absent, the lookups for btn_skip, btn_next, fl and v1 succeed, id
        // is set to R.id.v2, the break fires and the message names v2.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
