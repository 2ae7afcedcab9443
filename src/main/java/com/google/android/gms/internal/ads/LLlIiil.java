/*
 * Function that returns its argument unchanged, cast to LI1u4e28l_2.
 */
package com.google.android.gms.internal.ads;

public final class LLlIiil implements u4e281IIu4e2811 {
    @Override
    public final Object apply(Object obj) {
        return (LI1u4e28l_2) obj;
    }
}
