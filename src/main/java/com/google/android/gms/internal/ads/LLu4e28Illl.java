/*
 * Base that holds a read-only view of the map it is given; it keeps the map's insertion order, and
 * later changes to that map still show through the view.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LLu4e28Illl implements u4e28lI1Iiu4e28L {
    public final Map IL1Iii;

    public LLu4e28Illl(LinkedHashMap map) {
        this.IL1Iii = Collections.unmodifiableMap(map);
    }
}
