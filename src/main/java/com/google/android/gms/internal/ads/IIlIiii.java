/*
 * Interface with a single no-argument callback.
 */
package com.google.android.gms.internal.ads;

public interface IIlIiii {
    void 丨lL();
}
