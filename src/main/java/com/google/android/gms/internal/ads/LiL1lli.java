/*
 * Declares two no-argument methods, IL1Iii and iIi1, for implementers to supply.
 */
package com.google.android.gms.internal.ads;

public interface LiL1lli {
    void IL1Iii();

    void iIi1();
}
