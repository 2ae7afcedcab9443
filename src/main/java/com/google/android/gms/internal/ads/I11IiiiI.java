/*
 * Both constructors pass the value from u4e281u4e28LL.丨丨丨1丨() to the superclass constructor.
 */
package com.google.android.gms.internal.ads;

public final class I11IiiiI extends llLlu4e28IlI implements llu4e281u4e28u4e28II {
    public I11IiiiI() {
        super(u4e281u4e28LL.丨丨丨1丨());
    }

    public I11IiiiI(int ignored) {
        super(u4e281u4e28LL.丨丨丨1丨());
    }
}
