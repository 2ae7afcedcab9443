package androidx.compose.ui.platform;

import android.view.View;

public final class RenderEffectHelper {
    // Removes any render effect currently applied to the view
    public static void clearRenderEffect(View view) {
        view.setRenderEffect(null);
    }
}
