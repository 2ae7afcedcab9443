// Stand-in for the Adjust SDK (attribution, not served here): sends nothing; it keeps the config
// and session parameters and writes what it is given to android.util.Log.
package com.adjust.sdk;

import android.util.Log;
import java.util.Map;
import java.util.TreeMap;

public class Adjust {
    private static final String TAG = "Adjust";
    private static final Map<String, String> sessionParameters = new TreeMap<>();
    private static AdjustConfig config;

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i(TAG, "onCreate " + adjustConfig + " session=" + sessionParameters);
    }

    public static synchronized void onResume() { Log.i(TAG, "onResume started=" + (config != null)); }

    public static synchronized void onPause() { Log.i(TAG, "onPause started=" + (config != null)); }

    public static synchronized void addSessionCallbackParameter(String key, String value) {
        sessionParameters.put(key, value);
        Log.i(TAG, "session parameter " + key + "=" + value);
    }

    public static synchronized void trackAdRevenue(AdjustAdRevenue revenue) {
        Log.i(TAG, "trackAdRevenue " + revenue + " session=" + sessionParameters + " started=" + (config != null));
    }
}
