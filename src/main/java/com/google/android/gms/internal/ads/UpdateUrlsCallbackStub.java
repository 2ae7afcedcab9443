/*
 * Base for a binder callback. asInterface returns null for a null binder, the local i11 when
 * queryLocalInterface finds one under that descriptor, and otherwise wraps the binder in a new
 * i1u4e28Iiiil.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public abstract class UpdateUrlsCallbackStub extends lLLL1 implements i11 {
    protected UpdateUrlsCallbackStub() {
        super(null);
    }

    public static i11 asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.query.IUpdateUrlsCallback");
        if (queryLocalInterface instanceof i11) {
            return (i11) queryLocalInterface;
        }
        return new i1u4e28Iiiil(iBinder);
    }
}
