/*
 * Holds the views of a layout whose root is a ConstraintLayout containing a MaterialButton, an
 * ImageView and a TextView, with getRoot returning that root. It has no inflate or bind method, so
 * the creator must find the views and pass them in.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonIconTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final ImageView iconView;

    /**
     * Arguments come in button, icon, text order, which differs from the order the fields are
     * declared in.
     */
    public ButtonIconTextBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnPrimary, @NonNull ImageView ivIcon, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.actionButton = btnPrimary;
        this.iconView = ivIcon;
        this.labelView = tvText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
