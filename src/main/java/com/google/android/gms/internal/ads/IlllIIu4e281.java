/*
 * Forwards results to the sink's Ilil object through Liil1L1l. A value is wrapped with the id and
 * the constant 2. A failure is wrapped with this callback, the id and the tag.
 */
package com.google.android.gms.internal.ads;

public final class IlllIIu4e281 implements lu4e28u4e28u4e28 {
    public final lu4e28lllu4e28 L11丨丨丨1;
    public final iu4e28i1i lI丨II;
    public final String LL1IL;

    public IlllIIu4e281(lu4e28lllu4e28 sink, iu4e28i1i id, String tag) {
        this.L11丨丨丨1 = sink;
        this.lI丨II = id;
        this.LL1IL = tag;
    }

    @Override
    public final void I丨iL(Object v) {
        // A value that is not a String throws ClassCastException here.
        this.L11丨丨丨1.Ilil.Liil1L1l(new liIlu4e28il.IL11Lu4e28_2(this.lI丨II, 2, (String) v));
    }

    @Override
    public final void Lil(Throwable th) {
        this.L11丨丨丨1.Ilil.Liil1L1l(new iu4e28iIiiL.I1I_2(this, th, this.lI丨II, this.LL1IL));
    }
}
