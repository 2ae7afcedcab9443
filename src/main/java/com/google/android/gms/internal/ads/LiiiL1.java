/*
 * I丨L builds a fresh I1iIl.Iu4e28L_2 when the constructor's int is 0 and a fresh u4e28u4e28i1IL1
 * for any other value, on every call.
 */
package com.google.android.gms.internal.ads;

public final class LiiiL1 implements u4e28lI1Iiu4e28L {
    public final int IL1Iii;

    public LiiiL1(int i) {
        this.IL1Iii = i;
    }

    @Override
    public final Object I丨L() {
        switch (this.IL1Iii) {
            case 0:
                return new I1iIl.Iu4e28L_2();
            default:
                return new u4e28u4e28i1IL1();
        }
    }
}
