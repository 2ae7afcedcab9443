/*
 * Passes the two load callbacks it receives to the stored listener. I1II wraps its lu4e28lu4e28
 * argument in Iiu4e28ii for il丨l丨, and 丨ll丨I11I hands the IL丨丨l value of its parcelable to
 * 丨iI丨丨LLl. The int callback does nothing, and a null listener drops both.
 */
package com.google.android.gms.internal.ads;

public final class AppOpenAdLoadCallbackForwarder extends AppOpenAdLoadCallbackStub {
    public final LLiu4e28.IL1Iii_2.IL1Iii_3 loadCallback;

    /**
     * The String argument is not stored.
     */
    public AppOpenAdLoadCallbackForwarder(LLiu4e28.IL1Iii_2.IL1Iii_3 listener, String str) {
        this.loadCallback = listener;
    }

    @Override
    public final void 丨ll丨I11I(liIlu4e28il.IIi1II_2 result) {
        I1IILIIL.iIu4e28LLL1 listener = this.loadCallback;
        if (listener != null) {
            listener.丨iI丨丨LLl(result.IL丨丨l());
        }
    }

    @Override
    public final void 丨丨LLlI1(int i) {
    }

    @Override
    public final void I1II(lu4e28lu4e28 error) {
        I1IILIIL.iIu4e28LLL1 listener = this.loadCallback;
        if (listener != null) {
            listener.il丨l丨(new Iiu4e28ii(error));
        }
    }
}
