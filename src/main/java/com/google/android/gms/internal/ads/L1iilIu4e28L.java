package com.google.android.gms.internal.ads;

import android.os.Handler;

public final class L1iilIu4e28L {
    public boolean I1I;
    public final Handler IL1Iii;
    public final II1ii ILil;

    public L1iilIu4e28L(Handler handler, II1ii listener) {
        this.IL1Iii = handler;
        this.ILil = listener;
    }
}
