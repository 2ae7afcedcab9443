/*
 * Carries three ints and two strings and writes them as numbered parcel fields; CREATOR LlLll1iI
 * builds instances.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class Lliu4e28iiiL extends LIL.IL1Iii_2 {
    public static final Parcelable.Creator<Lliu4e28iiiL> CREATOR = new LlLll1iI();
    public final int lI丨II;
    public final int LL1IL;
    public final String L11丨丨丨1;
    public final String 丨丨LLlI1;
    public final int 丨丨;

    public Lliu4e28iiiL(int i, int i2, int i3, String str, String str2) {
        this.lI丨II = i;
        this.LL1IL = i2;
        this.L11丨丨丨1 = str;
        this.丨丨LLlI1 = str2;
        // The third constructor argument is stored in 丨丨 and written last, so new Lliu4e28iiiL(7,
        // 8, 9, "a", "b") writes 1=7, 2=8, 3="a", 4="b", 5=9.
        this.丨丨 = i3;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = Il1.iIu4e28LLL1.LI丨丨l丨l(parcel, 20293);
        Il1.iIu4e28LLL1.L11丨丨丨1(parcel, 1, this.lI丨II);
        Il1.iIu4e28LLL1.L11丨丨丨1(parcel, 2, this.LL1IL);
        Il1.iIu4e28LLL1.llI(parcel, 3, this.L11丨丨丨1);
        Il1.iIu4e28LLL1.llI(parcel, 4, this.丨丨LLlI1);
        Il1.iIu4e28LLL1.L11丨丨丨1(parcel, 5, this.丨丨);
        Il1.iIu4e28LLL1.IIi丨丨I(parcel, start);
    }
}
