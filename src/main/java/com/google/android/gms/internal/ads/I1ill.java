/*
 * Defines a message type with a shared default instance, registered with li1IiI1 when the class
 * loads, that parsing and building start from. Static helpers set zze or clear zzd, and I11li1
 * answers generic requests keyed by method - 1: 0 gives byte 1, 2 a Lii11II built on the default
 * instance, 3 a new message, 4 a new u4e28u4e28LILu4e28iu4e28, 5 the default instance, and
 * anything else null.
 */
package com.google.android.gms.internal.ads;

public final class I1ill extends li1IiI1 implements llu4e281u4e28u4e28II {
    private static final I1ill zzb;
    private I1iIiu4e28L zze = I1iIiu4e28L.LL1IL;
    private int zzd;

    public I1ill() {
    }

    public static void L11丨丨丨1(I1ill message, u4e28u4e281u4e28Li value) {
        message.zze = value;
    }

    public static void LL1IL(I1ill message) {
        message.zzd = 0;
    }

    static {
        I1ill message = new I1ill();
        zzb = message;
        li1IiI1.Lil(I1ill.class, message);
    }

    /**
     * Parses data with the given registry, starting from the default instance.
     */
    public static I1ill L丨lLLL(I1iIiu4e28L data, lu4e28IiIIi registry) {
        return (I1ill) li1IiI1.ILL(zzb, data, registry);
    }

    public static I1ill 丨丨丨1丨() {
        return zzb;
    }

    public static u4e28u4e28LILu4e28iu4e28 丨l丨() {
        return (u4e28u4e28LILu4e28iu4e28) zzb.iI丨LLL1();
    }

    public final I1iIiu4e28L lI丨II() {
        return this.zze;
    }

    public final int llliI() {
        return this.zzd;
    }

    @Override
    public final Object I11li1(li1IiI1 other, int method) {
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index != 2) {
            if (index == 3) {
                return new I1ill();
            }
            if (index != 4) {
                if (index != 5) {
                    return null;
                }
                return zzb;
            }
            return new u4e28u4e28LILu4e28iu4e28(0);
        }
        return new Lii11II(zzb, "", new Object[]{"", ""});
    }
}
