package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class Liiiu4e28iu4e281 implements LIiu4e28II {
    public final ScheduledExecutorService IL1Iii;
    public ScheduledFuture I1I;

    public Runnable l丨Li1LL = null;
    public long I丨L = -1;
    public long Ilil = -1;
    public boolean iI丨LLL1 = false;
    public final u4e28I1IlL.I1I_2 ILil;

    public Liiiu4e28iu4e281(ScheduledExecutorService scheduledExecutorService, u4e28I1IlL.Iu4e28L_2 clock) {
        this.IL1Iii = scheduledExecutorService;
        this.ILil = clock;
        liu4e281.iIlLiL_2.L丨lLLL.l丨Li1LL.ILil(this);
    }

    @Override
    public final void 丨丨(boolean z) {
        // True resumes and false pauses; each only acts once until the opposite call arrives.
        if (z) {
            synchronized (this) {
                if (this.iI丨LLL1) {
                    long j = this.Ilil;
                    // Only a positive remaining delay is rescheduled; -1 means nothing was pending
                    // at pause time.
                    if (j > 0) {
                        Future scheduledFuture = this.I1I;
                        if (scheduledFuture != null && scheduledFuture.isCancelled()) {
                            this.I1I = this.IL1Iii.schedule(this.l丨Li1LL, this.Ilil, TimeUnit.MILLISECONDS);
                        }
                    }
                    this.iI丨LLL1 = false;
                }
            }
            return;
        }
        synchronized (this) {
            if (!this.iI丨LLL1) {
                Future scheduledFuture2 = this.I1I;
                // A finished task leaves nothing to resume. With deadline I丨L at 5000 and clock at
                // 3200, 1800 ms remain.
                if (scheduledFuture2 != null && !scheduledFuture2.isDone()) {
                    this.I1I.cancel(true);
                    // Remember how much of the delay was left when pausing.
                    this.Ilil = this.I丨L - this.ILil.ILil();
                } else {
                    this.Ilil = -1L;
                }
                this.iI丨LLL1 = true;
            }
        }
    }
}
