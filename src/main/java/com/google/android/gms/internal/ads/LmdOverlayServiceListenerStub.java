/*
 * Handles Binder transaction 1 of the LMD overlay service listener interface: it unparcels a
 * Bundle, passes its status code and session token to the subclass's lI丨II target, and for status
 * 8157 posts an unbind task for the overlay view. Any other transaction code returns false.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.Parcel;

public abstract class LmdOverlayServiceListenerStub extends lLLL1 {
    @Override
    public final boolean l1(int transactCode, Parcel data, Parcel reply) {
        if (transactCode == 1) {
            Bundle bundle = (Bundle) u4e28Iu4e28i1u4e28.IL1Iii(data, Bundle.CREATOR);
            u4e28Iu4e28i1u4e28.ILil(data);
            Ii1Lliil service = (Ii1Lliil) this;
            // A bundle without a statusCode key is reported with the fallback 8150.
            int statusCode = bundle.getInt("statusCode", 8150);
            String sessionToken = bundle.getString("sessionToken");
            I11iI result = new I11iI(statusCode, sessionToken == null ? null : sessionToken);
            service.lI丨II.I1I(result);
            // Unbinding happens only for 8157 and only while a view is held; the work is posted
            // through the object returned by view.IL1Iii() rather than run inline.
            if (statusCode == 8157) {
                LIiLlI view = service.LL1IL.IL1Iii;
                if (view != null) {
                    lILu4e281.I1I.I1I("unbind LMD display overlay service", new Object[0]);
                    view.IL1Iii().post(new u4e28II1l(view));
                }
            }
            // Unlike the ad callback stub, this handler writes nothing to the reply.
            return true;
        }
        return false;
    }

    public LmdOverlayServiceListenerStub() {
        super("com.google.android.play.core.lmd.protocol.ILmdOverlayServiceListener");
    }
}
