/*
 * IInterface with one method, LLl, that takes three objects and returns nothing.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface LlIIili extends IInterface {
    void LLl(Ll11LL11.IL1Iii_2 wrapped, ILu4e28lI params, u4e28Ii1u4e28IL callback);
}
