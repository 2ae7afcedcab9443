package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SubtitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;

    public SubtitleBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout container, @NonNull TextView titleText) {
        this.root = root;
        this.container = container;
        this.titleText = titleText;
    }
}
