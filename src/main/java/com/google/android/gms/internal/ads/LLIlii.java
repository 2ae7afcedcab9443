/*
 * Turns adapter load callbacks into results for an I1L1iLi callback. I1IILIIL (error) and ii1IlLLL
 * report the same value and share the flag L11丨丨丨1, so whichever of the two runs first reports and
 * the other returns early. 丨i1iIiI reports a different value and ignores that flag.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LLIlii implements Iu4e281L.lIu4e28lii_2 {
    public final AtomicBoolean LL1IL = new AtomicBoolean(false);
    public final I1L1iLi lI丨II;
    public final AtomicBoolean L11丨丨丨1 = new AtomicBoolean(false);

    @Override
    public final void ILIIiI() {
    }

    @Override
    public final void I丨ll丨() {
    }

    @Override
    public final void LI11() {
    }

    public LLIlii(I1L1iLi callback) {
        this.lI丨II = callback;
    }

    @Override
    public final void I1IILIIL(int errorCode) {
        // The error is recorded in LL1IL even when an outcome was already reported, so that flag
        // can be true while the first outcome was the non-error one.
        this.LL1IL.set(true);
        // Only the first outcome is forwarded to the callback.
        if (this.L11丨丨丨1.get()) {
            return;
        }
        this.L11丨丨丨1.set(true);
        this.lI丨II.I1(Il1.u4e28u4e28LLlI1_2.l1IIi1丨);
    }

    @Override
    public final void ii1IlLLL() {
        if (this.L11丨丨丨1.get()) {
            return;
        }
        this.L11丨丨丨1.set(true);
        this.lI丨II.I1(Il1.u4e28u4e28LLlI1_2.l1IIi1丨);
    }

    /**
     * This path neither checks nor sets L11丨丨丨1, so it can report after, or alongside, the guarded
     * outcome.
     */
    @Override
    public final void 丨i1iIiI() {
        this.lI丨II.I1(ll1u4e28111i.IL1Iii_2.I丨Ii);
    }
}
