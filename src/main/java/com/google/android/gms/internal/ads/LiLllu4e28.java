package com.google.android.gms.internal.ads;

/**
 * Declares a chainable interface: ten methods return it again, eight of those taking one value,
 * two report booleans, and lIi丨I yields a Lll1Liu4e28.
 */
public interface LiLllu4e28 {
    boolean ILL();
    LiLllu4e28 ILil(int value);
    LiLllu4e28 IL丨丨l(liIlu4e28il.IIi1II_2 value);
    LiLllu4e28 Ilil();
    LiLllu4e28 I丨Ii(String value);
    LiLllu4e28 L11丨(String value);
    LiLllu4e28 LI11(u4e28L1_2 value);
    LiLllu4e28 LiL1(Throwable throwable);
    LiLllu4e28 iIl1il丨(boolean value);
    Lll1Liu4e28 lIi丨I();
    LiLllu4e28 l丨Li1LL();
    boolean 丨il();
    LiLllu4e28 丨丨(String value);
}
