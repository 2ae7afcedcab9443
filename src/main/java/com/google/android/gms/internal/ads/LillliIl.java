/*
 * Collects providers under string keys through the superclass, then wraps its LL1IL map in an
 * I1Li1iLi.
 */
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;

public final class LillliIl extends L1Iu4e28LIii {
    public LillliIl(int i) {
        super(i, 9);
    }

    public final void I丨iL(String key, u4e28IIIlllI provider) {
        ILil(key, provider);
    }

    public final I1Li1iLi L丨1丨1丨I() {
        // The cast requires LL1IL to hold a LinkedHashMap.
        return new I1Li1iLi((LinkedHashMap) LL1IL);
    }
}
