/*
 * Supplies the owner's second slot, cast to liIlu4e28il.u4e28lu4e28_2 again on each call.
 */
package com.google.android.gms.internal.ads;

public final class IIu4e28lliL implements u4e28lI1Iiu4e28L {
    public final I1iiu4e28i IL1Iii;

    @Override
    public final Object I丨L() {
        return (liIlu4e28il.u4e28lu4e28_2) this.IL1Iii.L11丨丨丨1;
    }

    public IIu4e28lliL(I1iiu4e28i owner) {
        this.IL1Iii = owner;
    }
}
