/*
 * Forwards two overridden callbacks to the inherited I1 method of its set-backed base, each
 * passing its own fixed constant.
 */
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class L1II1iiu4e28 extends Il1Lu4e28u4e28Il implements l1IliI {
    public L1II1iiu4e28(Set set) {
        super(set);
    }

    @Override
    public final void LI丨l() {
        I1(Il1.u4e281_2.LL1IL);
    }

    @Override
    public final void iiIIi丨11() {
        I1(Il1.LIu4e28l_2.LL1IL);
    }
}
