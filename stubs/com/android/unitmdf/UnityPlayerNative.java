// Stand-in for com.android.unitmdf.UnityPlayerNative: a start hook injected into LaunchActivity
// by a third party; nothing in the app reveals what it does, so here it does nothing.
package com.android.unitmdf;

import android.app.Activity;

public class UnityPlayerNative {
    public static void Init(Activity activity) {}
}
