/*
 * Holds three shared static helper instances and declares one abstract operation that combines two
 * strings.
 */
package com.google.android.gms.internal.ads;

public abstract class IL1lllu4e28 {
    public static final u4e28I11i ILil = new u4e28I11i();
    public static final u4e28L1LlIu4e28I I1I = new u4e28L1LlIu4e28I();
    public static final iu4e28lIu4e28l IL1Iii = new iu4e28lIu4e28l();

    public abstract String IL1Iii(String first, String second);
}
