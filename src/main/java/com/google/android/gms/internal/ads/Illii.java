package com.google.android.gms.internal.ads;

public final class Illii extends LIu4e28lil1 {
    public final LLiu4e28.IL1Iii_2.IL1Iii_3 lI丨II;

    /**
     * The String argument is not stored.
     */
    public Illii(LLiu4e28.IL1Iii_2.IL1Iii_3 listener, String str) {
        this.lI丨II = listener;
    }

    @Override
    public final void 丨ll丨I11I(liIlu4e28il.IIi1II_2 result) {
        I1IILIIL.iIu4e28LLL1 listener = this.lI丨II;
        if (listener != null) {
            listener.丨iI丨丨LLl(result.IL丨丨l());
        }
    }

    @Override
    public final void 丨丨LLlI1(int i) {
    }

    @Override
    public final void I1II(lu4e28lu4e28 error) {
        I1IILIIL.iIu4e28LLL1 listener = this.lI丨II;
        if (listener != null) {
            listener.il丨l丨(new Iiu4e28ii(error));
        }
    }
}
