/*
 * Supplies one of two values chosen by kind. 0 gives an immutable empty set, and any other value
 * gives the source's IL丨丨l field, read when I丨L is called.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Set;

public final class Li1ilu4e28iI implements u4e28lI1Iiu4e28L {
    public final int IL1Iii;
    public final lilu4e28lIu4e28 ILil;

    public Li1ilu4e28iI(lilu4e28lIu4e28 source, int kind) {
        this.IL1Iii = kind;
        this.ILil = source;
    }

    @Override
    public final Object I丨L() {
        switch (this.IL1Iii) {
            case 0:
                Set emptySet = Collections.emptySet();
                // The empty set is passed to III.LIu4e28u4e28lu4e28l_2.L11丨丨丨1 before it is
                // returned.
                III.LIu4e28u4e28lu4e28l_2.L11丨丨丨1(emptySet);
                return emptySet;
            default:
                return this.ILil.IL丨丨l;
        }
    }
}
