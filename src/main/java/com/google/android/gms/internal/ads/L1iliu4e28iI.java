/*
 * Hooks a callback-holding object into the inherited registration method once, passing this
 * instance into the second pair.
 */
package com.google.android.gms.internal.ads;

public final class L1iliu4e28iI extends Lu4e28iLLlii {
    public boolean llI;
    public final Object 丨丨LLlI1 = new Object();
    public final IIiu4e28lLu4e281 丨丨;

    public L1iliu4e28iI(IIiu4e28lLu4e281 callback) {
        this.丨丨 = callback;
    }

    // Runs the two registrations only on the first call.
    @Override
    public final void ILil() {
        // The lock covers both the check and the set of the flag, so concurrent first calls cannot
        // register twice.
        synchronized (this.丨丨LLlI1) {
            if (!this.llI) {
                this.llI = true;
                Ilil(new ILLu4e28Ii.lu4e28Li1LL_2(0), new Il1.LL1IL_2());
                Ilil(new iu4e281I1I1l.IL1Iii_2(4, this), new L1Iu4e28LIii(2, this));
            }
        }
    }
}
