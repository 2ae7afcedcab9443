/*
 * Immutable record of one entry's objects, parameters, format, prefix, sub-key id, organization id
 * and type. Every value is stored as passed except the byte array.
 */
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class PrimitiveSetEntry {
    public final int I丨iL;
    public final Object IL1Iii;
    public final Object ILil;
    public final String l丨Li1LL;
    public final byte[] I1I;
    public final LilLIiL1 I丨L;
    public final int Ilil;
    public final Il1.LL1IL_2 iI丨LLL1;

    public PrimitiveSetEntry(Object key, Object locator, byte[] parameters, int format, LilLIiL1 prefix, int subKeyId, String organizationId, Il1.LL1IL_2 type) {
        this.IL1Iii = key;
        this.ILil = locator;
        // A copy keeps later changes to the caller's array out of this entry; null parameters
        // throw NullPointerException.
        this.I1I = Arrays.copyOf(parameters, parameters.length);
        this.I丨iL = format;
        this.I丨L = prefix;
        this.Ilil = subKeyId;
        this.l丨Li1LL = organizationId;
        this.iI丨LLL1 = type;
    }
}
