/*
 * Holder pairing an I1llLIL with a map; the constructor stores the given HashMap reference
 * directly, without copying it.
 */
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public final class LIu4e28lllu4e28I {
    public final I1llLIL IL1Iii;
    public final Map ILil;

    public LIu4e28lllu4e28I(I1llLIL registry, HashMap hashMap) {
        this.IL1Iii = registry;
        this.ILil = hashMap;
    }
}
