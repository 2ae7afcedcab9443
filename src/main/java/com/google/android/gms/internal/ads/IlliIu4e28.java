/*
 * Singleton predicate that accepts only 0, 1, 2 and 1000; 3 or -1, for example, returns false.
 */
package com.google.android.gms.internal.ads;

public final class IlliIu4e28 implements iu4e28lLIll {
    public static final IlliIu4e28 IL1Iii = new IlliIu4e28();

    @Override
    public final boolean IL1Iii(int i) {
        return i == 0 || i == 1 || i == 2 || i == 1000;
    }
}
