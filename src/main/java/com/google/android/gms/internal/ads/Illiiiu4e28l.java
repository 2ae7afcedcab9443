/*
 * Supplier that reads the source's I1I field on every call, so it reflects the current value.
 */
package com.google.android.gms.internal.ads;

public final class Illiiiu4e28l implements u4e28lI1Iiu4e28L {
    public final u4e28L1iiI IL1Iii;

    public Illiiiu4e28l(u4e28L1iiI source) {
        this.IL1Iii = source;
    }

    @Override
    public final Object I丨L() {
        return this.IL1Iii.I1I;
    }
}
