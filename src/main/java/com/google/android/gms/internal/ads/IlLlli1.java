/*
 * Adapts the object held in IiIL1l.ILil to two interfaces. It is cast to LIILiu4e28L for IL1Iii_7
 * and to lu4e281lu4e28I for Ilil. Failures are rewrapped into the exception type each interface
 * declares.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

public final class IlLlli1 implements u4e28liI1i, Il1LIlll {
    public final IiIL1l lI丨II;

    public IlLlli1(IiIL1l sessionHolder) {
        this.lI丨II = sessionHolder;
    }

    @Override
    public final liIlu4e28il.u4e28IillIi_2 IL1Iii_7() throws Ilu4e28u4e28u4e28u4e281 {
        try {
            // ILil() may throw RemoteException without declaring it
            if (false) {
                throw (RemoteException) null;
            }
            return ((LIILiu4e28L) this.lI丨II.ILil).ILil();
        } catch (RemoteException e) {
            // A RemoteException from ILil() reaches callers only as Ilu4e28u4e28u4e28u4e281.
            throw new Ilu4e28u4e28u4e28u4e281(e);
        }
    }

    @Override
    public final void Ilil(boolean value, Context context, u4e28u4e281iIILu4e28 params) throws iLu4e281i {
        try {
            ((lu4e281lu4e28I) this.lI丨II.ILil).I1I(value);
            lu4e281lu4e28I target = (lu4e281lu4e28I) this.lI丨II.ILil;
            try {
                // The Context is wrapped in Ll11LL11.ILil_2 before i丨ILiiLl receives it.
                target.IL1Iii.i丨ILiiLl(new Ll11LL11.ILil_2<>(context));
            } catch (Throwable e) {
                // Any Throwable, including errors, is wrapped so that the outer catch handles it.
                throw new Ilu4e28u4e28u4e28u4e281(e);
            }
        } catch (Ilu4e28u4e28u4e28u4e281 e) {
            // Only the cause is passed on, so callers see the original throwable from i丨ILiiLl,
            // not the intermediate wrapper.
            throw new iLu4e281i(e.getCause());
        }
    }
}
