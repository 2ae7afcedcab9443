// Stand-in for Firebase Analytics (not served here): keeps the user properties and writes each
// event, with its params and the current user properties, to android.util.Log.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private final Map<String, String> userProperties = new TreeMap<>();

    public static FirebaseAnalytics getInstance() { return INSTANCE; }

    public synchronized void setUserProperty(String name, String value) {
        if (value == null) userProperties.remove(name);
        else userProperties.put(name, value);
    }

    public synchronized void logEvent(String name, Bundle params) {
        Map<String, Object> p = new TreeMap<>();
        if (params != null) for (String k : params.keySet()) p.put(k, params.get(k));
        Log.i("FirebaseAnalytics", "event " + name + " params=" + p + " user=" + userProperties);
    }
}
