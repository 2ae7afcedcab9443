package com.google.android.gms.internal.ads;

public final class NoneCharMatcher extends lu4e28u4e281lu4e28u4e28 {
    public static final NoneCharMatcher INSTANCE = new NoneCharMatcher();

    /**
     * Matches no character. Use the shared instance INSTANCE.
     */
    @Override
    public final boolean IL1Iii(char c) {
        return false;
    }
}
