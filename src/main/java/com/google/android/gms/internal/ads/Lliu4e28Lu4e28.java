/*
 * Holds a string and a Bundle and writes them to a parcel; CREATOR i1l11Iu4e28I builds instances.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class Lliu4e28Lu4e28 extends LIL.IL1Iii_2 {
    public static final Parcelable.Creator<Lliu4e28Lu4e28> CREATOR = new i1l11Iu4e28I();
    public final String lI丨II;
    public final Bundle LL1IL;

    public Lliu4e28Lu4e28(Bundle bundle, String str) {
        this.lI丨II = str;
        this.LL1IL = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes the string as field 1 and the Bundle as field 2, the reverse of the constructor
        // order, between a header opened with 20293 and closed at start.
        int start = Il1.iIu4e28LLL1.LI丨丨l丨l(parcel, 20293);
        Il1.iIu4e28LLL1.llI(parcel, 1, this.lI丨II);
        Il1.iIu4e28LLL1.L丨lLLL(parcel, 2, this.LL1IL);
        Il1.iIu4e28LLL1.IIi丨丨I(parcel, start);
    }
}
