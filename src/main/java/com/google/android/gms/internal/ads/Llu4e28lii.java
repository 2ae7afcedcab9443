/*
 * Combines two u4e28IIIlllI sources: each call to I丨L reads both of them and builds a new
 * L1ilu4e28l1i, casting the first result to u4e28IiLu4e28l1i and the second to iliiLu4e28i.
 */
package com.google.android.gms.internal.ads;

public final class Llu4e28lii implements u4e28lI1Iiu4e28L {
    public final u4e28IIIlllI IL1Iii;
    public final u4e28IIIlllI ILil;

    public Llu4e28lii(u4e28IIIlllI first, u4e28IIIlllI second) {
        this.IL1Iii = first;
        this.ILil = second;
    }

    @Override
    public final L1ilu4e28l1i I丨L() {
        return new L1ilu4e28l1i((u4e28IiLu4e28l1i) IL1Iii.I丨L(), (iliiLu4e28i) ILil.I丨L());
    }
}
