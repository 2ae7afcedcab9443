package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DualFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView icon;

    public DualFrameBinding(@NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame, @NonNull ImageView icon, @NonNull TextView label) {
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.icon = icon;
        this.label = label;
    }
}
