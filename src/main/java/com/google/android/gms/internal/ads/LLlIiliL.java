/*
 * Both constructors pass the same value from II1Lu4e28IlL.丨丨丨1丨() to the superclass; the int
 * argument is ignored.
 */
package com.google.android.gms.internal.ads;

public final class LLlIiliL extends llLlu4e28IlI implements llu4e281u4e28u4e28II {
    public LLlIiliL() {
        super(II1Lu4e28IlL.丨丨丨1丨());
    }

    public LLlIiliL(int ignored) {
        super(II1Lu4e28IlL.丨丨丨1丨());
    }
}
