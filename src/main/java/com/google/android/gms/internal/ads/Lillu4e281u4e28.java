/*
 * Rebuilds an L1lIi from a parcel by reading field headers up to the end position returned by Lil
 * and sorting each header by its field id.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class Lillu4e281u4e28 implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new L1lIi[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = LIL.ILil_2.Lil(parcel);
        int i = 0;
        int i2 = 0;
        String str = null;
        int i3 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header pick the field; ids 1, 2, 3 and 1000 are read and any
            // other id goes to IL丨丨l.
            char c = (char) readInt;
            if (c == 1) {
                i3 = LIL.ILil_2.ILL(parcel, readInt);
            } else if (c == 2) {
                str = LIL.ILil_2.I丨L(parcel, readInt);
            } else if (c == 3) {
                i2 = LIL.ILil_2.ILL(parcel, readInt);
            } else if (c != 1000) {
                LIL.ILil_2.IL丨丨l(parcel, readInt);
            } else {
                i = LIL.ILil_2.ILL(parcel, readInt);
            }
        }
        LIL.ILil_2.I丨iL(parcel, end);
        // Argument order differs from the field ids: field 1000, then 1, 3 and 2; absent fields
        // stay 0 or null.
        return new L1lIi(i, i3, i2, str);
    }
}
