/*
 * Defines a generated message type with one shared default instance, registered in the static
 * block, and fields for an int, a nested config and a payload. Static helpers set or clear fields
 * on a given instance, parse data against a registry, and return a builder obtained from the
 * default. Reading the config never gives null, since an empty default stands in when unset.
 */
package com.google.android.gms.internal.ads;

public final class L1iiu4e28l extends li1IiI1 implements llu4e281u4e28u4e28II {
    private static final L1iiu4e28l zzb = new L1iiu4e28l();
    private int zzd;
    private int zze;
    private Lu4e28iu4e28lIi zzf;
    private I1iIiu4e28L zzg = I1iIiu4e28L.LL1IL;

    public final I1iIiu4e28L L11丨丨丨1() {
        return this.zzg;
    }

    public final Lu4e28iu4e28lIi LL1IL() {
        Lu4e28iu4e28lIi config = this.zzf;
        return config == null ? Lu4e28iu4e28lIi.lI丨II() : config;
    }

    public final int llliI() {
        return this.zze;
    }

    public static ILu4e28iiIi 丨l丨() {
        return (ILu4e28iiIi) zzb.iI丨LLL1();
    }

    // Dispatches the generated message operations by their one-based method number.
    @Override
    public final Object I11li1(li1IiI1 message, int method) {
        // Method numbers 1 to 6 map to cases 0 to 5; for example 3 gives schema info built on the
        // default, 4 a fresh instance, and anything outside gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", "", ""};
                return new Lii11II(zzb, "", objArr);
            case 3:
                return new L1iiu4e28l();
            case 4:
                return new ILu4e28iiIi(0);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    static {
        li1IiI1.Lil(L1iiu4e28l.class, zzb);
    }

    public static L1iiu4e28l lI丨II(I1iIiu4e28L data, lu4e28IiIIi registry) {
        return (L1iiu4e28l) li1IiI1.ILL(zzb, data, registry);
    }

    public static L1iiu4e28l 丨丨丨1丨() {
        return zzb;
    }

    public static L1iiu4e28l L丨lLLL() {
        return zzb;
    }

    public static void llI(L1iiu4e28l message, u4e28u4e281u4e28Li payload) {
        message.zzg = payload;
    }

    public static void 丨丨(L1iiu4e28l message, Lu4e28iu4e28lIi config) {
        // Calling getClass throws on a null config before any field is changed.
        config.getClass();
        message.zzf = config;
        // Bit 1 of zzd records that the config is set; the payload setter updates no flag.
        message.zzd |= 1;
    }

    public static void 丨丨LLlI1(L1iiu4e28l message) {
        message.zze = 0;
    }
}
