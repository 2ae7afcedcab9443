/*
 * Both constructors pass IIlu4e28u4e28Iil.丨丨丨1丨() to the superclass; the int argument is ignored.
 */
package com.google.android.gms.internal.ads;

public final class Iiu4e28IlllL extends llLlu4e28IlI implements llu4e281u4e28u4e28II {
    public Iiu4e28IlllL() {
        super(IIlu4e28u4e28Iil.丨丨丨1丨());
    }

    public Iiu4e28IlllL(int i) {
        super(IIlu4e28u4e28Iil.丨丨丨1丨());
    }
}
