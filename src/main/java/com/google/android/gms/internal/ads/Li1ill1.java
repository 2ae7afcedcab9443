/*
 * Reads elements by index from the 丨丨LLlI1 array of the source it was built with.
 */
package com.google.android.gms.internal.ads;

public final class Li1ill1 extends Lu4e28i1u4e28u4e28i {
    public final lLilu4e28l 丨丨;

    public Li1ill1(lLilu4e28l source) {
        super(source);
        this.丨丨 = source;
    }

    @Override
    public final Object IL1Iii(int i) {
        Object[] objArr = this.丨丨.丨丨LLlI1;
        // Throws NullPointerException if the array is null; an index out of range throws
        // ArrayIndexOutOfBoundsException.
        objArr.getClass();
        return objArr[i];
    }
}
