/*
 * Binder interface that receives one IiLlu4e2811i result.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface I1lli1ii extends IInterface {
    void ilI丨L丨I(IiLlu4e2811i result);
}
