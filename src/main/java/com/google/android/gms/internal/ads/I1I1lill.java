/*
 * Builds one of five kinds of result on each call, chosen by the variant fixed at construction,
 * from up to three injected sources that it queries again on every call. One variant hands out
 * sequential session ids from a shared counter. Two variants choose between two sources with a
 * runtime flag.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.math.BigInteger;
import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

public final class I1I1lill implements u4e28lI1Iiu4e28L {
    
    /**
     * Values 0 to 3 select their case, and any other value takes the default branch.
     */
    public final int IL1Iii;
    
    public final u4e28IIIlllI ILil;
    
    public final u4e28lI1Iiu4e28L I1I;
    
    public final u4e28IIIlllI I丨L;
    
    public I1I1lill(u4e28IIIlllI provider, u4e28lI1Iiu4e28L supplier, u4e28IIIlllI secondProvider, int variant) {
        this.IL1Iii = variant;
        this.ILil = provider;
        this.I1I = supplier;
        this.I丨L = secondProvider;
    }
    
    // IL1Iii selects which component this supplier builds
    @Override
    public final Object I丨L() {
        switch (this.IL1Iii) {
            case 0: {
                LIu4e2811u4e28I client = (LIu4e2811u4e28I) this.ILil.I丨L();
                iilill1I key = iu4e28I11u4e28.IL1Iii;
                III.LIu4e28u4e28lu4e28l_2.L11丨丨丨1(key);
                // A null JSONObject from I丨L gives an empty set, and otherwise the set holds one
                // element that pairs client with key. Neither set can be modified.
                Set singleton = ((JSONObject) this.I丨L.I丨L()) == null ? Collections.emptySet() : Collections.singleton(new LL1lu4e28u4e281(client, key));
                III.LIu4e28u4e28lu4e28l_2.L11丨丨丨1(singleton);
                return singleton;
            }
            case 1: {
                // The casts require I1I to be an L1u4e28IL and I丨L to be an i1Iu4e28lu4e28, and
                // any other type throws ClassCastException.
                u4e28I1IlL.I1I_2 clock = (u4e28I1IlL.I1I_2) this.ILil.I丨L();
                iiLI1Lu4e28L reporter = ((L1u4e28IL) this.I1I).I丨L();
                String tag = ((i1Iu4e28lu4e28) this.I丨L).IL1Iii().l丨Li1LL;
                lu4e28Lu4e281i counter = reporter.I1I;
                String sessionId;
                // Take the next sequential id and advance the counter
                synchronized (counter) {
                    // The lock keeps concurrent calls from reading the same value. For example,
                    // with the counter at 5 this call takes id "5", records it in ILil and leaves
                    // 6 for the next call.
                    sessionId = counter.IL1Iii.toString();
                    counter.IL1Iii = counter.IL1Iii.add(BigInteger.ONE);
                    counter.ILil = sessionId;
                }
                return new iI1lL(clock, reporter, sessionId, tag);
            }
            case 2: {
                u4e28Iiill fallback = (u4e28Iiill) this.ILil.I丨L();
                iilill1I key = iu4e28I11u4e28.IL1Iii;
                III.LIu4e28u4e28lu4e28l_2.L11丨丨丨1(key);
                LliLIiI preferred = (LliLIiI) this.I丨L.I丨L();
                Lu4e28u4e28u4e281Iiu4e28 flag = ILL1u4e28u4e28.iLl1;
                // A true flag picks the I丨L source and a false flag picks the ILil source, and the
                // key is the same either way.
                if (((Boolean) liIlu4e28il.iIi1_2.I丨L.I1I.IL1Iii(flag)).booleanValue()) {
                    return new LL1lu4e28u4e281(preferred, key);
                }
                return new LL1lu4e28u4e281(fallback, key);
            }
            case 3: {
                Context context = (Context) this.ILil.I丨L();
                // The result is built only from what I1I supplies, and I1I must be a li1lu4e28I.
                u4e28ILu4e28llu4e28 source = ((li1lu4e28I) this.I1I).IL1Iii();
                return new u4e281iu4e28Iiu4e28i(source);
            }
            default: {
                LiIIL1u4e28L fallback = (LiIIL1u4e28L) this.ILil.I丨L();
                iilill1I key = iu4e28I11u4e28.IL1Iii;
                III.LIu4e28u4e28lu4e28l_2.L11丨丨丨1(key);
                il1LiLLI preferred = (il1LiLLI) this.I丨L.I丨L();
                // Uses the same flag switch as case 2, here between an il1LiLLI and a
                // LiIIL1u4e28L.
                Lu4e28u4e28u4e281Iiu4e28 flag = ILL1u4e28u4e28.iLl1;
                if (((Boolean) liIlu4e28il.iIi1_2.I丨L.I1I.IL1Iii(flag)).booleanValue()) {
                    return new LL1lu4e28u4e281(preferred, key);
                }
                return new LL1lu4e28u4e281(fallback, key);
            }
        }
    }
}
