/*
 * A single Callable with three behaviours chosen by the mode in IL1Iii; ILil and I1I are cast to
 * different types for each mode.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class LlliLlLi implements Callable {
    public final int IL1Iii;
    public final Object ILil;
    public final Object I1I;

    public LlliLlLi(Object obj, int i, Object obj2) {
        this.IL1Iii = i;
        this.ILil = obj;
        this.I1I = obj2;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        switch (this.IL1Iii) {
            case 0:
                // Mode 0 passes the Context held in I1I together with a fixed name string.
                return (String) ((u4e28Lii1L) this.ILil).Ll丨1((Context) this.I1I, "getAppInstanceId");
            case 1:
                // Mode 1 blocks on the two futures in turn; an interruption or a failed future
                // propagates out of call.
                Future future = (u4e28il1.IL1Iii_2) this.ILil;
                return new iii1u4e28I1((String) future.get(), 1, (String) ((u4e28il1.IL1Iii_2) this.I1I).get());
            default:
                // Every mode other than 0 and 1 ends up here.
                Il1.iiu4e28u4e28LL_2 source = (Il1.iiu4e28u4e28LL_2) this.ILil;
                String str = (String) this.I1I;
                return new com.google.android.gms.internal.measurement.ILIIiI_2(new iu4e281lII(source, 1, str));
        }
    }
}
