package com.google.android.gms.internal.ads;

public interface IlllLu4e281 {
    boolean ILil();

    void L丨1丨1丨I();

    int IL1Iii(iIilII1_2 holder, iLI1L1I buffer, int flags);

    int ILL(long positionUs);
}
