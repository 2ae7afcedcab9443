/*
 * Immutable holder of three long values; each instance also gets its own new il1IL.
 */
package com.google.android.gms.internal.ads;

public final class Ilil11l {
    /**
     * Shared constant with all three values equal to -9223372036854775807, which is Long.MIN_VALUE
     * + 1.
     */
    public static final Ilil11l Ilil = new Ilil11l(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L);
    public final long IL1Iii;
    public final long ILil;
    public final long I1I;
    public final il1IL I丨L;

    public Ilil11l(long startUs, long endUs, long durationUs) {
        this.IL1Iii = startUs;
        this.ILil = endUs;
        this.I1I = durationUs;
        this.I丨L = new il1IL();
    }
}
