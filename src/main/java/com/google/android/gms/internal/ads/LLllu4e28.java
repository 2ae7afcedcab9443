/*
 * Declares one method that receives an iIu4e28iIIL and an iu4e28u4e28IIL1i.
 */
package com.google.android.gms.internal.ads;

public interface LLllu4e28 {
    void IL1Iii(iIu4e28iIIL request, iu4e28u4e28IIL1i response);
}
