/*
 * Gates view callbacks on a one-shot flag. The first call to Ll丨1 sets llI and triggers 丨丨 and
 * then 丨丨LLlI1 with the view, and later calls do nothing. iIi1 and I1I act only once that first
 * call has happened, so they are no-ops before it.
 */
package com.google.android.gms.internal.ads;

import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Il1iIili implements liu4e281.iIu4e28LLL1 {
    public final LLIiILii 丨丨LLlI1;
    public final lu4e28u4e28LiiiI L11丨丨丨1;
    public final AtomicBoolean llI = new AtomicBoolean(false);
    public final u4e28lIiu4e28 lI丨II;
    public final u4e28Ii1u4e28 LL1IL;
    public final LIu4e2811u4e28I 丨丨;

    public Il1iIili(u4e28lIiu4e28 owner, u4e28Ii1u4e28 hostView, lu4e28u4e28LiiiI tracker, LLIiILii eventLogger, LIu4e2811u4e28I clickHandler) {
        this.lI丨II = owner;
        this.LL1IL = hostView;
        this.L11丨丨丨1 = tracker;
        this.丨丨LLlI1 = eventLogger;
        this.丨丨 = clickHandler;
    }

    @Override
    public final synchronized void Ll丨1(View view) {
        // compareAndSet lets only the first caller through, even if the flag is read elsewhere
        // without the monitor.
        if (!this.llI.compareAndSet(false, true)) {
            return;
        }
        this.丨丨.iIlLiL();
        this.丨丨LLlI1.丨i1丨1i(view);
    }

    @Override
    public final void iIi1() {
        if (this.llI.get()) {
            this.lI丨II.丨丨丨丨();
        }
    }

    @Override
    public final void I1I() {
        if (this.llI.get()) {
            this.LL1IL.IL1Iii();
            // Holds the tracker's monitor during I1, so code that synchronizes on the same object
            // cannot interleave with it.
            synchronized (this.L11丨丨丨1) {
                this.L11丨丨丨1.I1(Il1.LL1IL_2.丨丨LLlI1);
            }
        }
    }
}
