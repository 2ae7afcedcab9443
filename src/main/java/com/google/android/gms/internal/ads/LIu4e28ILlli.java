/*
 * Provider whose I丨L result depends on a kind fixed at construction: kind 0 returns the source's
 * IL1Iii field, and any other kind returns an empty set.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Set;

public final class LIu4e28ILlli implements u4e28lI1Iiu4e28L {
    public final int IL1Iii;
    public final lilu4e28lIu4e28 ILil;

    @Override // com.google.android.gms.internal.ads.u4e28lI1Iiu4e28L
    public final Object I丨L() {
        switch (IL1Iii) {
            case 0:
                return ILil.IL1Iii;
            default:
                // Every nonzero kind falls here, not only 1, and the empty set is passed to
                // L11丨丨丨1 before it is returned.
                Set set = Collections.emptySet();
                III.LIu4e28u4e28lu4e28l_2.L11丨丨丨1(set);
                return set;
        }
    }

    public LIu4e28ILlli(lilu4e28lIu4e28 source, int kind) {
        this.IL1Iii = kind;
        this.ILil = source;
    }
}
