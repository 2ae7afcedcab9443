/*
 * Both constructors pass iliIill.丨l丨() to the parent constructor, and the int argument is ignored.
 */
package com.google.android.gms.internal.ads;

public final class Llu4e28Llll extends llLlu4e28IlI implements llu4e281u4e28u4e28II {
    public Llu4e28Llll() {
        super(iliIill.丨l丨());
    }

    public Llu4e28Llll(int unused) {
        super(iliIill.丨l丨());
    }
}
