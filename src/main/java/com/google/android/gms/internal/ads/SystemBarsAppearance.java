/*
 * Sets the light status bar appearance on the given controller. Passing the same value as the mask
 * changes only that bit and leaves other appearance flags as they were.
 */
package com.google.android.gms.internal.ads;

import android.view.WindowInsetsController;

public final class SystemBarsAppearance {
    // 8 is APPEARANCE_LIGHT_STATUS_BARS
    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }
}
