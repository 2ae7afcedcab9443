/*
 * Relays each callback to every listener in the set through I1. I1I is synchronized on this
 * object, and events are wrapped with the argument 10.
 */
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class IIu4e28lu4e28ill extends Il1Lu4e28u4e28Il implements u4e28IIiLIIL {
    public IIu4e28lu4e28ill(Set set) {
        super(set);
    }

    @Override
    public final synchronized void I1I() {
        I1(listener -> ((u4e28IIiLIIL) listener).I1I());
    }

    @Override
    public final void iIi1() {
        I1(listener -> ((u4e28IIiLIIL) listener).iIi1());
    }

    @Override
    public final void 丨iI丨丨LLl(ILi1llI event) {
        I1(new iu4e281I1I1l.IL1Iii_2(10, event));
    }
}
