/*
 * Keeps one shared default instance, registered with li1IiI1 when the class loads, and answers
 * numbered requests through I11li1.
 */
package com.google.android.gms.internal.ads;

@Deprecated
public final class Liu4e28lii1 extends li1IiI1 implements llu4e281u4e28u4e28II {
    private static final Liu4e28lii1 zzb = new Liu4e28lii1();
    private int zzf;
    private boolean zzg;
    private String zzd = "";
    private String zze = "";
    private String zzh = "";

    static {
        li1IiI1.Lil(Liu4e28lii1.class, zzb);
    }

    public static Liu4e28lii1 llliI() {
        return zzb;
    }

    @Override
    public final Object I11li1(li1IiI1 instance, int i) {
        // The request is shifted down by one: 1 gives byte 1, 3 a Lii11II over the default with
        // five empty strings, 4 a new instance, 5 an iilIu4e28lu4e28_2, 6 the default; 2 and other
        // values give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new Lii11II(zzb, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new Liu4e28lii1();
            case 4:
                return new iilIu4e28lu4e28_2((Object) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
