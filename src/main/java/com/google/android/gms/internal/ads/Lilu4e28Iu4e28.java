/*
 * Immutable pair of an int and a long, set once.
 */
package com.google.android.gms.internal.ads;

public final class Lilu4e28Iu4e28 {
    public final int IL1Iii;
    public final long ILil;

    public Lilu4e28Iu4e28(int i, long j) {
        this.IL1Iii = i;
        this.ILil = j;
    }
}
