/*
 * Shared stateless predicate that accepts exactly the status codes 0 through 3.
 */
package com.google.android.gms.internal.ads;

public final class LL11Lill implements iu4e28lLIll {
    public static final LL11Lill IL1Iii = new LL11Lill();

    @Override
    public final boolean IL1Iii(int statusCode) {
        // For example, 2 returns true, while 4 or -1 return false.
        return statusCode == 0 || statusCode == 1 || statusCode == 2 || statusCode == 3;
    }
}
