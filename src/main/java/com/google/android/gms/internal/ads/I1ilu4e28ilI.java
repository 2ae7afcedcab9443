/*
 * Pairs an Executor with a u4e281IlLiL1 callback so both can travel together.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class I1ilu4e28ilI {
    public final Executor IL1Iii;
    public final u4e281IlLiL1 ILil;

    public I1ilu4e28ilI(iilill1I executor, u4e281IlLiL1 callback) {
        this.IL1Iii = executor;
        this.ILil = callback;
    }
}
