/*
 * Adds no behavior: the constructor passes all seven arguments unchanged, in the same order, to
 * Llu4e28lIliL.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.Executor;

public final class LLliliL extends Llu4e28lIliL {
    public LLliliL(Context context, Executor executor, iLlLILu4e281 loader, u4e28lLI1 configuration, lI1u4e28iii renderer, LI1ilu4e281 adapterFactory, iL1IiIl adRequest) {
        super(context, executor, loader, configuration, renderer, adapterFactory, adRequest);
    }
}
