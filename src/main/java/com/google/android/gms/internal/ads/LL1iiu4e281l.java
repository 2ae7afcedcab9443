/*
 * Binder interface declaring six calls with no arguments, plus one taking an L1u4e28iLu4e28L
 * argument and one taking an int code.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface LL1iiu4e281l extends IInterface {
    void ILL();
    void Ilil();
    void Lil();
    void lIi丨I();
    void l丨Li1LL();
    void 丨il();
    void 丨丨Ii丨L(L1u4e28iLu4e28L argument);
    void 丨丨丨1丨(int code);
}
