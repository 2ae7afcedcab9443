/*
 * Supplier whose result depends on the kind fixed at construction. Kind 0 passes an empty set to
 * III.LIu4e28u4e28lu4e28l_2.L11丨丨丨1 and returns it. Any other kind returns the owner's ILL field,
 * read at call time.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Set;

public final class Illi implements u4e28lI1Iiu4e28L {
    public final int IL1Iii;
    public final lilu4e28lIu4e28 ILil;

    public Illi(lilu4e28lIu4e28 owner, int kind) {
        this.IL1Iii = kind;
        this.ILil = owner;
    }

    @Override
    public final Object I丨L() {
        switch (this.IL1Iii) {
            case 0:
                Set set = Collections.emptySet();
                III.LIu4e28u4e28lu4e28l_2.L11丨丨丨1(set);
                return set;
            default:
                return this.ILil.ILL;
        }
    }
}
