/*
 * Pauses and resumes a delayed task: 丨丨(false) cancels a pending future and saves how much delay
 * was left, and 丨丨(true) reschedules the task for that remainder. Both paths change state under
 * the instance lock. The constructor registers the instance through ILil.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PausableScheduler implements LIiu4e28II {
    public final ScheduledExecutorService executor;
    public ScheduledFuture future;

    public Runnable task = null;
    /**
     * deadline is an absolute time in the units of clock.ILil(); remainingMs stays -1 unless a
     * pause caught an unfinished future.
     */
    public long deadline = -1;
    public long remainingMs = -1;
    public boolean paused = false;
    public final u4e28I1IlL.I1I_2 clock;

    public PausableScheduler(ScheduledExecutorService scheduledExecutorService, u4e28I1IlL.Iu4e28L_2 clock) {
        this.executor = scheduledExecutorService;
        this.clock = clock;
        liu4e281.iIlLiL_2.L丨lLLL.l丨Li1LL.ILil(this);
    }

    @Override
    public final void 丨丨(boolean z) {
        if (z) {
            synchronized (this) {
                if (this.paused) {
                    long j = this.remainingMs;
                    // Only a positive remainder with a cancelled future is rescheduled; a
                    // remainder of 0 or less, or a task that already finished, is not run again,
                    // though paused is cleared either way.
                    if (j > 0) {
                        Future scheduledFuture = this.future;
                        if (scheduledFuture != null && scheduledFuture.isCancelled()) {
                            this.future = this.executor.schedule(this.task, this.remainingMs, TimeUnit.MILLISECONDS);
                        }
                    }
                    this.paused = false;
                }
            }
            return;
        }
        synchronized (this) {
            if (!this.paused) {
                Future scheduledFuture2 = this.future;
                // A finished task leaves nothing to resume. With the deadline at 5000 and clock at
                // 3200, 1800 ms remain.
                if (scheduledFuture2 != null && !scheduledFuture2.isDone()) {
                    this.future.cancel(true);
                    // Remember how much of the delay was left when pausing.
                    this.remainingMs = this.deadline - this.clock.ILil();
                } else {
                    this.remainingMs = -1L;
                }
                this.paused = true;
            }
        }
    }
}
