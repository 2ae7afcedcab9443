/*
 * Holds typed references to the views of one inflated layout and builds them in a single inflate
 * call. Inflate looks up each required child by id in a fixed order and constructs the binding
 * only when every lookup succeeds. If any view is absent, the first missing one ends the search
 * and a NullPointerException names its resource. After construction the fields never change, so
 * callers read them directly instead of searching the view tree again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import jfmapo.findphone.com.R;

/**
 * View binding for R.layout.fmp_flashlight_apply_activity (FlashlightApplyActivity).
 */
public final class FmpFlashlightApplyActivityBinding implements ViewBinding {
    /**
     * The inflated layout's top view, exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Every public view field is final and set once by the private constructor, and inflate builds
     * an instance only after all lookups return non-null views.
     */
    @NonNull
    public final MaterialButton btnApply;
    @NonNull
    public final MaterialCardView containerDefaultMode;
    @NonNull
    public final MaterialCardView containerSosMode;
    @NonNull
    public final MaterialCardView containerOff;
    @NonNull
    public final MaterialCardView containerOn;
    @NonNull
    public final ImageView iconDefaultMode;
    @NonNull
    public final ImageView iconSosMode;
    @NonNull
    public final ImageView ivDefaultMode;
    @NonNull
    public final ImageView ivSosMode;
    @NonNull
    public final MaterialCardView materialCardView;
    @NonNull
    public final LinearProgressIndicator progressBar;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final MaterialToolbar toolbarBack;
    @NonNull
    public final TextView tvDefaultMode;
    @NonNull
    public final TextView tvFlashlightStatusOff;
    @NonNull
    public final TextView tvFlashlightStatusOn;
    @NonNull
    public final TextView tvSosMode;
    @NonNull
    public final View viewFlashlightDot;
    @NonNull
    public final View viewFlashlightDotOff;

    /**
     * The constructor is private, so inflate is the only way shown to create a binding, and it
     * passes views already checked for null.
     */
    private FmpFlashlightApplyActivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnApply,
            @NonNull MaterialCardView containerDefaultMode,
            @NonNull MaterialCardView containerSosMode,
            @NonNull MaterialCardView containerOff,
            @NonNull MaterialCardView containerOn,
            @NonNull ImageView iconDefaultMode,
            @NonNull ImageView iconSosMode,
            @NonNull ImageView ivDefaultMode,
            @NonNull ImageView ivSosMode,
            @NonNull MaterialCardView materialCardView,
            @NonNull LinearProgressIndicator progressBar,
            @NonNull FrameLayout progressContainer,
            @NonNull MaterialToolbar toolbarBack,
            @NonNull TextView tvDefaultMode,
            @NonNull TextView tvFlashlightStatusOff,
            @NonNull TextView tvFlashlightStatusOn,
            @NonNull TextView tvSosMode,
            @NonNull View viewFlashlightDot,
            @NonNull View viewFlashlightDotOff) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.containerDefaultMode = containerDefaultMode;
        this.containerSosMode = containerSosMode;
        this.containerOff = containerOff;
        this.containerOn = containerOn;
        this.iconDefaultMode = iconDefaultMode;
        this.iconSosMode = iconSosMode;
        this.ivDefaultMode = ivDefaultMode;
        this.ivSosMode = ivSosMode;
        this.materialCardView = materialCardView;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.toolbarBack = toolbarBack;
        this.tvDefaultMode = tvDefaultMode;
        this.tvFlashlightStatusOff = tvFlashlightStatusOff;
        this.tvFlashlightStatusOn = tvFlashlightStatusOn;
        this.tvSosMode = tvSosMode;
        this.viewFlashlightDot = viewFlashlightDot;
        this.viewFlashlightDotOff = viewFlashlightDotOff;
    }

    /**
     * Returns the same root that inflate created, which the caller must attach or set as content
     * itself.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FmpFlashlightApplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fmp_flashlight_apply_activity, null, false);
        // Holds the id currently being looked up, so the throw after the block can name the view
        // that was not found.
        int id;
        // A break out of this labelled block skips the return and falls through to the throw
        // below, so each lookup needs its own null check.
        missingId: {
            id = R.id.btn_apply;
            // Each lookup searches the root's descendants for the id and returns null when no view
            // has it.
            MaterialButton btnApply = ViewBindings.findChildViewById(root, id);
            if (btnApply == null) break missingId;
            id = R.id.container_default_mode;
            MaterialCardView containerDefaultMode = ViewBindings.findChildViewById(root, id);
            if (containerDefaultMode == null) break missingId;
            id = R.id.container_sos_mode;
            MaterialCardView containerSosMode = ViewBindings.findChildViewById(root, id);
            if (containerSosMode == null) break missingId;
            id = R.id.container_off;
            MaterialCardView containerOff = ViewBindings.findChildViewById(root, id);
            if (containerOff == null) break missingId;
            id = R.id.container_on;
            MaterialCardView containerOn = ViewBindings.findChildViewById(root, id);
            if (containerOn == null) break missingId;
            id = R.id.icon_default_mode;
            ImageView iconDefaultMode = ViewBindings.findChildViewById(root, id);
            if (iconDefaultMode == null) break missingId;
            id = R.id.icon_sos_mode;
            ImageView iconSosMode = ViewBindings.findChildViewById(root, id);
            if (iconSosMode == null) break missingId;
            id = R.id.iv_default_mode;
            ImageView ivDefaultMode = ViewBindings.findChildViewById(root, id);
            if (ivDefaultMode == null) break missingId;
            id = R.id.iv_sos_mode;
            ImageView ivSosMode = ViewBindings.findChildViewById(root, id);
            if (ivSosMode == null) break missingId;
            id = R.id.materialCardView;
            MaterialCardView materialCardView = ViewBindings.findChildViewById(root, id);
            if (materialCardView == null) break missingId;
            id = R.id.progress_bar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar == null) break missingId;
            id = R.id.progress_container;
            FrameLayout progressContainer = ViewBindings.findChildViewById(root, id);
            if (progressContainer == null) break missingId;
            id = R.id.toolbar_back;
            MaterialToolbar toolbarBack = ViewBindings.findChildViewById(root, id);
            if (toolbarBack == null) break missingId;
            id = R.id.tv_default_mode;
            TextView tvDefaultMode = ViewBindings.findChildViewById(root, id);
            if (tvDefaultMode == null) break missingId;
            id = R.id.tv_flashlight_status_off;
            TextView tvFlashlightStatusOff = ViewBindings.findChildViewById(root, id);
            if (tvFlashlightStatusOff == null) break missingId;
            id = R.id.tv_flashlight_status_on;
            TextView tvFlashlightStatusOn = ViewBindings.findChildViewById(root, id);
            if (tvFlashlightStatusOn == null) break missingId;
            id = R.id.tv_sos_mode;
            TextView tvSosMode = ViewBindings.findChildViewById(root, id);
            if (tvSosMode == null) break missingId;
            id = R.id.view_flashlight_dot;
            View viewFlashlightDot = ViewBindings.findChildViewById(root, id);
            if (viewFlashlightDot == null) break missingId;
            id = R.id.view_flashlight_dot_off;
            View viewFlashlightDotOff = ViewBindings.findChildViewById(root, id);
            if (viewFlashlightDotOff == null) break missingId;
            // The root is cast to ConstraintLayout, so a layout whose top element has a different
            // type fails here with a ClassCastException and not with the missing-view error.
            return new FmpFlashlightApplyActivityBinding(
                    (ConstraintLayout) root,
                    btnApply,
                    containerDefaultMode,
                    containerSosMode,
                    containerOff,
                    containerOn,
                    iconDefaultMode,
                    iconSosMode,
                    ivDefaultMode,
                    ivSosMode,
                    materialCardView,
                    progressBar,
                    progressContainer,
                    toolbarBack,
                    tvDefaultMode,
                    tvFlashlightStatusOff,
                    tvFlashlightStatusOn,
                    tvSosMode,
                    viewFlashlightDot,
                    viewFlashlightDotOff);
        }
        // The exception is reached only after a break. getResourceName turns the last id tried
        // into its resource name, which makes the message point at the first required view that is
        // absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
