/*
 * Single-method callback that accepts one Object and returns nothing.
 */
package com.google.android.gms.internal.ads;

public interface Iliu4e28l1I {
    void iI丨LLL1(Object value);
}
