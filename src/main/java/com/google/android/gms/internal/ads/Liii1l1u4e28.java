/*
 * I丨L pulls an object from the wrapped provider, reads the Ilil field of its LL1IL member, passes
 * that string to III.LIu4e28u4e28lu4e28l_2.L11丨丨丨1, and returns it.
 */
package com.google.android.gms.internal.ads;

public final class Liii1l1u4e28 implements u4e28lI1Iiu4e28L {
    public final u4e28IIIlllI IL1Iii;

    public Liii1l1u4e28(u4e28IIIlllI provider) {
        this.IL1Iii = provider;
    }

    @Override
    public final Object I丨L() {
        I11ilu4e28l source = (I11ilu4e28l) this.IL1Iii.I丨L();
        String str = source.LL1IL.Ilil;
        III.LIu4e28u4e28lu4e28l_2.L11丨丨丨1(str);
        return str;
    }
}
