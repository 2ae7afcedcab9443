/*
 * Abstract contract with four operations, two of them taking the same input and state.
 */
package com.google.android.gms.internal.ads;

public abstract class IIiiu4e28 {
    public abstract ilILu4e28I1L I1I(ilu4e28lI1i input, l1IIi1u4e28.lu4e28Li1LL_2 state, liu4e281.IL1Iii_2 options);

    public abstract lll1u4e28I11 IL1Iii();

    public abstract Iiii1Lu4e28 ILil();

    public abstract u4e28I1lilI I丨L(ilu4e28lI1i input, l1IIi1u4e28.lu4e28Li1LL_2 state, u4e28L1iiI listener);
}
