/*
 * Predicate that is true for any non-null String; the shared INSTANCE suffices.
 */
package com.google.android.gms.internal.ads;

public final class NonNullPredicate implements iIllu4e28L {
    public static final NonNullPredicate INSTANCE = new NonNullPredicate();

    @Override
    public final boolean iI丨LLL1(Object obj) {
        return ((String) obj) != null;
    }
}
