package androidx.compose.ui.platform;

import android.view.View;

public final class Lllu4e28I11_2 {
    // Removes any render effect currently applied to the view
    public static void ILil(View view) {
        view.setRenderEffect(null);
    }
}
