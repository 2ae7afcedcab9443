package com.google.android.gms.internal.ads;

public final class Ililu4e28u4e28l extends lu4e28u4e281lu4e28u4e28 {
    public static final Ililu4e28u4e28l lI丨II = new Ililu4e28u4e28l();

    /**
     * Matches no character. Use the shared instance lI丨II.
     */
    @Override
    public final boolean IL1Iii(char c) {
        return false;
    }
}
