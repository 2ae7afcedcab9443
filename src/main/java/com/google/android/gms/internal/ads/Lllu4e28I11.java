/*
 * Immutable holder of two ints and a boolean; the constructor's second argument goes to I1I.
 */
package com.google.android.gms.internal.ads;

public final class Lllu4e28I11 {
    public final int IL1Iii;
    public final boolean ILil;
    public final int I1I;

    public Lllu4e28I11(int i, int i2, boolean z) {
        this.IL1Iii = i;
        this.ILil = z;
        this.I1I = i2;
    }
}
