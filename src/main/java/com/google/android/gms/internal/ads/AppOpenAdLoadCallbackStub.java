/*
 * Dispatches incoming Binder transactions for the app-open ad load callback interface, turning
 * each transaction code into a typed call on the subclass. Code 1 unwraps an ad binder and code 3
 * unparcels an argument, and both then call methods through a cast to
 * AppOpenAdLoadCallbackForwarder, which assumes the instance is of that type. Code 2 reads and
 * discards its int.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AppOpenAdLoadCallbackStub extends lLLL1 implements LIIu4e28u4e28 {
    public AppOpenAdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
    }

    @Override // com.google.android.gms.internal.ads.lLLL1
    public final boolean l1(int code, Parcel data, Parcel reply) {
        lu4e28lu4e28 appOpenAd;
        IBinder binder;
        switch (code) {
            case 1:
                binder = data.readStrongBinder();
                appOpenAd = null;
                if (binder != null) {
                    // A binder living in this process returns its local object directly; any other
                    // binder is wrapped in a u4e281IL1I proxy, and a null binder passes null on.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
                    if (localInterface instanceof lu4e28lu4e28) {
                        appOpenAd = (lu4e28lu4e28) localInterface;
                    } else {
                        appOpenAd = new u4e281IL1I(binder);
                    }
                }
                // Runs only after every argument for this code has been read from the parcel.
                u4e28Iu4e28i1u4e28.ILil(data);
                ((AppOpenAdLoadCallbackForwarder) this).I1II(appOpenAd);
                break;
            case 2:
                data.readInt();
                u4e28Iu4e28i1u4e28.ILil(data);
                break;
            case 3:
                liIlu4e28il.IIi1II_2 argument = (liIlu4e28il.IIi1II_2) u4e28Iu4e28i1u4e28.IL1Iii(data,
                        liIlu4e28il.IIi1II_2.CREATOR);
                u4e28Iu4e28i1u4e28.ILil(data);
                ((AppOpenAdLoadCallbackForwarder) this).丨ll丨I11I(argument);
                break;
            default:
                // Unknown codes return false without writing anything to the reply.
                return false;
        }
        // Every handled code, including 2, which delivers nothing, answers with an exception-free
        // reply.
        reply.writeNoException();
        return true;
    }
}
