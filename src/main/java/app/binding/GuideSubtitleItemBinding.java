/*
 * Binds one guide subtitle row: a LinearLayout root containing an icon ImageView and a TextView.
 * inflate creates the row without a parent, checks the icon first and then the text, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jfmapo.findphone.com.R;

public final class GuideSubtitleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivSubIcon;
    @NonNull
    public final TextView tvSub;

    public GuideSubtitleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSubIcon, @NonNull TextView tvSub) {
        this.rootView = rootView;
        this.ivSubIcon = ivSubIcon;
        this.tvSub = tvSub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each call inflates a new detached row, so a screen with several rows calls it once per row
     * and attaches each root itself.
     */
    @NonNull
    public static GuideSubtitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fmp_guide_subtitle_item, null, false);
        int id = R.id.iv_sub_icon;
        ImageView ivSubIcon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ivSubIcon != null) {
            id = R.id.tv_sub;
            TextView tvSub = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvSub != null) {
                return new GuideSubtitleItemBinding((LinearLayout) root, ivSubIcon, tvSub);
            }
        }
        // If the icon is found but tv_sub is missing, id has already moved to R.id.tv_sub, so the
        // message names the text view rather than the icon.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
