/*
 * Wraps a map; the AtomicLong is shared by every instance of the class.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class IIlLu4e28lii {
    public static final AtomicLong ILil = new AtomicLong();
    public final Map IL1Iii;

    public IIlLu4e28lii(Map map) {
        this.IL1Iii = map;
    }
}
