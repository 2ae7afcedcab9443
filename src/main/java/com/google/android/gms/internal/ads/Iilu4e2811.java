/*
 * Parcelable creator that rebuilds an Iu4e28Lu4e28li1 from a parcel. It reads field headers until
 * the end position given by LIL.ILil_2.Lil, then builds the object from a string and two string
 * arrays.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class Iilu4e2811 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int substringObject = LIL.ILil_2.Lil(parcel);
        String text = null;
        String[] firstArray = null;
        String[] secondArray = null;
        while (parcel.dataPosition() < substringObject) {
            int substringObject2 = parcel.readInt();
            // The low 16 bits of the header pick the field: 1 is the string, 2 and 3 are the
            // arrays. Other ids go to IL丨丨l and do not stop the loop, and fields never seen stay
            // null.
            switch ((char) substringObject2) {
                case 1:
                    text = LIL.ILil_2.I丨L(parcel, substringObject2);
                    break;
                case 2:
                    firstArray = LIL.ILil_2.Ilil(parcel, substringObject2);
                    break;
                case 3:
                    secondArray = LIL.ILil_2.Ilil(parcel, substringObject2);
                    break;
                default:
                    LIL.ILil_2.IL丨丨l(parcel, substringObject2);
                    break;
            }
        }
        // Receives the same end position after the loop has finished.
        LIL.ILil_2.I丨iL(parcel, substringObject);
        return new Iu4e28Lu4e28li1(text, firstArray, secondArray);
    }

    @Override
    public final Object[] newArray(int length) {
        return new Iu4e28Lu4e28li1[length];
    }
}
