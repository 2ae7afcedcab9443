/*
 * Server-side binder stub for the adapter-creator interface: an incoming transaction reaches l1,
 * which reads an adapter name, passes it to one of four lookups on the concrete subclass, and
 * writes the result to the reply parcel. asInterface is the caller-side entry point. It returns
 * the in-process implementation when the binder is local and otherwise wraps the binder in a
 * proxy.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AdapterCreatorStub extends lLLL1 implements iLlLiLi {
    public AdapterCreatorStub() {
        // This descriptor must match the one used in asInterface and by remote callers.
        super("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }

    public static iLlLiLi asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
        // queryLocalInterface yields an object only when the binder was created in this process
        // under the same descriptor; otherwise every call goes through the iiliu4e28 wrapper.
        return queryLocalInterface instanceof iLlLiLi ? (iLlLiLi) queryLocalInterface : new iiliu4e28(iBinder);
    }

    /**
     * Dispatches by transaction code: codes 1 and 3 return an interface object, and codes 2 and 4
     * return a boolean written as an int (1 for true, 0 for false). Any other code returns false,
     * reporting that the code is not handled here.
     */
    @Override
    public final boolean l1(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            String name = data.readString();
            u4e28Iu4e28i1u4e28.ILil(data);
            // The cast requires every concrete subclass to also be an iIu4e281Lu4e28, or the
            // transaction throws ClassCastException.
            IInterface adapter = ((iIu4e281Lu4e28) this).L11丨丨丨1(name);
            // The no-exception status is written before the payload so the reply has the layout
            // the reading side expects.
            reply.writeNoException();
            u4e28Iu4e28i1u4e28.Ilil(reply, adapter);
        } else if (code != 2) {
            if (code != 3) {
                if (code != 4) {
                    return false;
                }
                String name = data.readString();
                u4e28Iu4e28i1u4e28.ILil(data);
                boolean result = ((iIu4e281Lu4e28) this).L11丨(name);
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
            } else {
                String name = data.readString();
                u4e28Iu4e28i1u4e28.ILil(data);
                IInterface adapter = ((iIu4e281Lu4e28) this).I丨Ii(name);
                reply.writeNoException();
                u4e28Iu4e28i1u4e28.Ilil(reply, adapter);
            }
        } else {
            String name = data.readString();
            u4e28Iu4e28i1u4e28.ILil(data);
            boolean result = ((iIu4e281Lu4e28) this).丨丨(name);
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
        }
        return true;
    }
}
