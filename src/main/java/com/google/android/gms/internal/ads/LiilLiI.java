/*
 * Wraps a u4e281lI, handing its size and the given int to the superclass.
 */
package com.google.android.gms.internal.ads;

public final class LiilLiI extends u4e28IlIu4e28Iu4e28 {
    public final u4e281lI 丨丨LLlI1;

    public LiilLiI(int i, u4e281lI items) {
        super(items.size(), i);
        this.丨丨LLlI1 = items;
    }
}
