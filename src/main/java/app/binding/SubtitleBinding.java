/*
 * Binds an already inflated guide fragment view whose ConstraintLayout root holds a LinearLayout
 * container and a title TextView. Unlike the inflate methods in this package, bind takes the view
 * from the caller, so the caller decides the parent and how it is attached.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jfmapo.findphone.com.R;

public final class SubtitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;

    public SubtitleBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.container = container;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Binds an inflated R.layout.fmp_guide_fragment. */
    @NonNull
    public static SubtitleBinding bind(@NonNull View root) {
        // container is checked before tv_title; the first one missing sets id and leads to the
        // NullPointerException below.
        int id = R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(root, id);
        if (container != null) {
            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText != null) {
                // The cast requires root to be a ConstraintLayout; otherwise a ClassCastException
                // is thrown even after both lookups succeed.
                return new SubtitleBinding((ConstraintLayout) root, container, titleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
