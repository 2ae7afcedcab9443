package com.google.android.gms.internal.ads;

import android.os.Handler;

public final class Li1iiu4e28 implements Runnable {
    public boolean LL1IL = false;
    public final i1iiIl lI丨II;

    public Li1iiu4e28(i1iiIl target) {
        this.lI丨II = target;
    }

    @Override
    public final void run() {
        if (this.LL1IL) {
            return;
        }
        this.lI丨II.丨il();
        // Reschedules itself every 250 ms until stopped.
        Handler handler = III.u4e281_2.ILL;
        handler.removeCallbacks(this);
        handler.postDelayed(this, 250L);
    }

    public final void IL1Iii() {
        this.LL1IL = true;
        this.lI丨II.丨il();
    }
}
