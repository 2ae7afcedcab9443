/*
 * Binds the notification-permission dialog card. inflate builds the layout detached from any
 * parent, looks up the positive and negative buttons by id and wraps them with the card root. If
 * either button is missing, it throws a NullPointerException naming the id that failed, so a
 * layout that drops a button fails at inflation rather than later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import jfmapo.findphone.com.R;

public final class CardButtonsBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final MaterialButton cancelButton;

    public CardButtonsBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnPositive, @NonNull MaterialButton btnNegative) {
        this.rootView = rootView;
        this.confirmButton = btnPositive;
        this.cancelButton = btnNegative;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /** Inflates R.layout.fmp_notifi_permission_dialog: the notification-permission card with its two buttons. */
    @NonNull
    public static CardButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root view, which is cast
        // to MaterialCardView below, so the layout's root must be that type.
        View root = inflater.inflate(R.layout.fmp_notifi_permission_dialog, null, false);
        int id = R.id.btn_positive;
        MaterialButton btnPositive = ViewBindings.findChildViewById(root, id);
        if (btnPositive != null) {
            id = R.id.btn_negative;
            MaterialButton btnNegative = ViewBindings.findChildViewById(root, id);
            if (btnNegative != null) {
                return new CardButtonsBinding((MaterialCardView) root, btnPositive, btnNegative);
            }
        }
        // id is updated before each lookup, so the message names whichever view was absent; if
        // btn_positive is found but btn_negative is not, it names btn_negative.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
