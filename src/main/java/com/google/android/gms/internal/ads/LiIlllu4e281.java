/*
 * Immutable record of an index, a payload and two long times. startTime is stored in I1I and
 * endTime in I丨L.
 */
package com.google.android.gms.internal.ads;

public final class LiIlllu4e281 {
    public final long I丨L;
    public final int IL1Iii;
    public final u4e28i1iIiI_2 ILil;
    public final long I1I;

    public LiIlllu4e281(int index, u4e28i1iIiI_2 payload, long startTime, long endTime) {
        this.IL1Iii = index;
        this.ILil = payload;
        this.I1I = startTime;
        this.I丨L = endTime;
    }
}
