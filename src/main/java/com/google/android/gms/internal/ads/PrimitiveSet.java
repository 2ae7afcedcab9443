package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

public final class LiilIIu4e28L {
    public final ConcurrentMap IL1Iii;
    public final List ILil;
    public final Illl1L I1I;
    public final l1iiLlu4e28i I丨L;

    public LiilIIu4e28L(ConcurrentMap entries, List handlers, Illl1L parser, l1iiLlu4e28i keyFactory, Class cls) {
        this.IL1Iii = entries;
        this.ILil = handlers;
        this.I1I = parser;
        this.I丨L = keyFactory;
    }

    /**
     * Returns the list stored under this byte key, or an empty list, never null, when there is
     * none.
     */
    public final List IL1Iii(byte[] bArr) {
        List list = (List) this.IL1Iii.get(new LIu4e28IIl1i(bArr));
        return list != null ? list : Collections.emptyList();
    }
}
