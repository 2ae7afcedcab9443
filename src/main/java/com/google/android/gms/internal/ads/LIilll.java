/*
 * Factory that, on each I丨L call, builds a new I11Lu4e28 from a context fetched from the first
 * provider and settings fetched from the second provider.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class LIilll implements u4e28lI1Iiu4e28L {
    public final u4e28IIIlllI IL1Iii;
    public final u4e28IIIlllI ILil;

    public LIilll(lu4e28LIIIu4e28 contextProvider, u4e28IIIlllI dataProvider) {
        this.IL1Iii = contextProvider;
        this.ILil = dataProvider;
    }

    @Override // com.google.android.gms.internal.ads.u4e28lI1Iiu4e28L
    public final Object I丨L() {
        // The field is typed as u4e28IIIlllI, so it is cast back to the context provider type
        // given to the constructor.
        Context context = ((lu4e28LIIIu4e28) IL1Iii).IL1Iii();
        u4e28Lii1L settings = (u4e28Lii1L) ILil.I丨L();
        return new I11Lu4e28(context, settings);
    }
}
