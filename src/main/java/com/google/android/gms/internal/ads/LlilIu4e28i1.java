package com.google.android.gms.internal.ads;

public final class LlilIu4e28i1 implements iIllu4e28L {
    public static final LlilIu4e28i1 lI丨II = new LlilIu4e28i1();

    @Override
    public final boolean iI丨LLL1(Object obj) {
        return ((String) obj) != null;
    }
}
