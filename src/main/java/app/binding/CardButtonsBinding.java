package app.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardButtonsBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final MaterialButton cancelButton;

    public CardButtonsBinding(@NonNull MaterialCardView card, @NonNull MaterialButton btnPositive, @NonNull MaterialButton btnNegative) {
        this.card = card;
        this.confirmButton = btnPositive;
        this.cancelButton = btnNegative;
    }
}
