package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jfmapo.findphone.com.R;

public final class DualFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView icon;
    /** The countdown label and the close icon under the names app.ui.loading.LoadingLambda uses. */
    @NonNull
    public final TextView tvAdmobNativeTime;
    @NonNull
    public final ImageView ivAdmobNativeClose;

    public DualFrameBinding(@NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame, @NonNull ImageView icon, @NonNull TextView label) {
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.icon = icon;
        this.label = label;
        this.tvAdmobNativeTime = label;
        this.ivAdmobNativeClose = icon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return firstFrame;
    }

    /** Inflates R.layout.fmp_common_handle_activity (CommonHandleActivity's content). */
    @NonNull
    public static DualFrameBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fmp_common_handle_activity, null, false);
        int id = R.id.fl_admob_native;
        FrameLayout flAdmobNative = ViewBindings.findChildViewById(root, id);
        if (flAdmobNative != null) {
            id = R.id.iv_admob_native_close;
            ImageView ivAdmobNativeClose = ViewBindings.findChildViewById(root, id);
            if (ivAdmobNativeClose != null) {
                id = R.id.tv_admob_native_time;
                TextView tvAdmobNativeTime = ViewBindings.findChildViewById(root, id);
                if (tvAdmobNativeTime != null) {
                    return new DualFrameBinding((FrameLayout) root, flAdmobNative, ivAdmobNativeClose, tvAdmobNativeTime);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
