/*
 * Runnable that calls target.丨il and then re-posts itself on a shared handler until stop is
 * called.
 */
package com.google.android.gms.internal.ads;

import android.os.Handler;

public final class PeriodicUpdater implements Runnable {
    public boolean stopped = false;
    public final i1iiIl target;

    public PeriodicUpdater(i1iiIl target) {
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.stopped) {
            return;
        }
        this.target.丨il();
        // Reschedules itself every 250 ms until stopped.
        Handler handler = III.u4e281_2.ILL;
        // Removing pending posts first keeps at most one copy of this runnable queued.
        handler.removeCallbacks(this);
        handler.postDelayed(this, 250L);
    }

    public final void stop() {
        // stop makes one last 丨il call; a post still queued returns at once.
        this.stopped = true;
        this.target.丨il();
    }
}
