/*
 * Keeps entries grouped by byte-array key in a concurrent map, along with a handler list, a
 * primary entry and a key factory. getPrimitive looks up every entry stored under a key.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

public final class PrimitiveSet {
    public final ConcurrentMap primitives;
    public final List ILil;
    public final PrimitiveSetEntry primary;
    public final l1iiLlu4e28i I丨L;

    public PrimitiveSet(ConcurrentMap entries, List handlers, PrimitiveSetEntry primary, l1iiLlu4e28i keyFactory, Class cls) {
        this.primitives = entries;
        this.ILil = handlers;
        this.primary = primary;
        this.I丨L = keyFactory;
    }

    public final List getPrimitive(byte[] bArr) {
        // The bytes are wrapped in LIu4e28IIl1i before lookup; an unknown key yields an empty list
        // rather than null.
        List list = (List) this.primitives.get(new LIu4e28IIl1i(bArr));
        return list != null ? list : Collections.emptyList();
    }
}
