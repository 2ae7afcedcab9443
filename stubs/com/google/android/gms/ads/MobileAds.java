// Stand-in for Google Mobile Ads (not served here): nothing to start, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    private static volatile boolean initialized;

    public static void initialize(Context context) {
        if (!initialized) {
            initialized = true;
            Log.i("MobileAds", "initialized (stand-in, ads are served locally)");
        }
    }
}
