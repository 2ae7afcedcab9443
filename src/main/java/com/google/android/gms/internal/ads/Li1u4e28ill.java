/*
 * Holds a static instance slot ILil and an atomic flag that starts false.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Li1u4e28ill {
    public static Li1u4e28ill ILil;
    public final AtomicBoolean IL1Iii = new AtomicBoolean(false);
}
