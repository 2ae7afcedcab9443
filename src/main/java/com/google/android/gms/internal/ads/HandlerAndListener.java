/*
 * Holds a Handler together with a listener, plus a mutable flag I1I that starts false.
 */
package com.google.android.gms.internal.ads;

import android.os.Handler;

public final class HandlerAndListener {
    public boolean I1I;
    public final Handler handler;
    public final II1ii listener;

    public HandlerAndListener(Handler handler, II1ii listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
