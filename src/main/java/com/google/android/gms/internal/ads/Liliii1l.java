/*
 * Each I丨L call builds a new li1Iu4e28u4e28 from a Context and an Liu4e28LLl1L, each fetched from
 * its own provider.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Liliii1l implements u4e28lI1Iiu4e28L {
    public final u4e28IIIlllI IL1Iii;
    public final u4e28IIIlllI ILil;

    public Liliii1l(u4e28IIIlllI contextProvider, iu4e28i1Lu4e28u4e28u4e28 dependencyProvider) {
        this.IL1Iii = contextProvider;
        this.ILil = dependencyProvider;
    }

    @Override
    public final Object I丨L() {
        // Both casts throw ClassCastException if a provider yields a different type.
        Context context = (Context) this.IL1Iii.I丨L();
        Liu4e28LLl1L dependency = (Liu4e28LLl1L) this.ILil.I丨L();
        return new li1Iu4e28u4e28(context, dependency);
    }
}
