/*
 * Abstract base holding two references that ILil resets to null. Subclasses must supply Ilil and
 * l丨Li1LL, while IL1Iii, I丨L and I1I throw NullPointerException unless overridden.
 */
package com.google.android.gms.internal.ads;

public abstract class Lu4e281Iill1 {
    public iiiIL1iL IL1Iii;
    public u4e28lu4e281u4e28 ILil;

    public void ILil() {
        this.IL1Iii = null;
        this.ILil = null;
    }

    public abstract llliiu4e28i Ilil(u4e28iLliII[] optionArr, u4e28LLlu4e281Ii sessionCallback);

    public abstract void l丨Li1LL(Object obj);

    public void IL1Iii() {
        throw null;
    }

    public void I丨L() {
        throw null;
    }

    public void I1I(ii11LlI1 listener) {
        throw null;
    }
}
