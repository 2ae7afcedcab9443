/*
 * Binds the CommonHandleActivity content layout, whose root FrameLayout holds a native ad
 * container, a close ImageView and a time TextView. inflate looks up the three children in the
 * order container, close icon, time text and stops at the first one not found. The nested checks
 * mean the constructor runs only when all three exist; otherwise a NullPointerException names the
 * missing id.
 */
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
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout flAdmobNative;
    @NonNull
    public final TextView tvAdmobNativeTime;
    @NonNull
    public final ImageView ivAdmobNativeClose;

    /**
     * Parameter order is container, close icon, time text, matching the lookup order in inflate
     * rather than the order of the fields.
     */
    public DualFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAdmobNative, @NonNull ImageView ivAdmobNativeClose, @NonNull TextView tvAdmobNativeTime) {
        this.rootView = rootView;
        this.flAdmobNative = flAdmobNative;
        this.ivAdmobNativeClose = ivAdmobNativeClose;
        this.tvAdmobNativeTime = tvAdmobNativeTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /** Inflates R.layout.fmp_common_handle_activity (CommonHandleActivity's content). */
    @NonNull
    public static DualFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the returned view is the layout root itself, and it is left
        // unattached for the caller to place.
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
        // Reached only when a lookup returned null; id still holds that lookup's resource, for
        // example iv_admob_native_close when the container was found but the close icon was not.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
