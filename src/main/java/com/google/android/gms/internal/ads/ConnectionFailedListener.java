/*
 * Turns any connection failure into a RuntimeException with a fixed message for the handler; the
 * ConnectionResult itself is not passed on.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailedListener implements iu4e28I1u4e28II.ILil_2.ILil_3 {
    public final LILlII IL1Iii;

    public ConnectionFailedListener(LILlII handler) {
        this.IL1Iii = handler;
    }

    @Override
    public final void LI11(ConnectionResult connectionResult) {
        this.IL1Iii.I1I(new RuntimeException("Connection failed."));
    }
}
