/*
 * Returns, on each call of its getter, the owner's field cast to Runnable, read fresh from the
 * owner rather than stored here.
 */
package com.google.android.gms.internal.ads;

public final class L11u4e28lliu4e28 implements u4e28lI1Iiu4e28L {
    public final l1IIi1u4e28.Ilu4e28iLL1i_2 IL1Iii;

    public L11u4e28lliu4e28(l1IIi1u4e28.Ilu4e28iLL1i_2 owner) {
        this.IL1Iii = owner;
    }

    @Override
    public final Object I丨L() {
        return (Runnable) this.IL1Iii.L11丨丨丨1;
    }
}
