/*
 * Holds a record whose scalar and string fields are marked as set by bits in zzd, plus a list of
 * strings that grows one entry at a time. A shared default instance is made when the class loads.
 * I11li1 answers requests chosen by its int argument and also rewrites the cached byte zzn.
 */
package com.google.android.gms.internal.ads;

public final class I1IIIllu4e28 extends li1IiI1 implements llu4e281u4e28u4e28II {
    private static final I1IIIllu4e28 zzb;
    private int zzd;
    private int zze;
    private u4e28u4e28IllIi zzg;
    private LiLiiu4e28u4e28L zzh;
    private int zzi;
    private int zzl;
    private byte zzn = 2;
    private String zzf = "";
    private IlIu4e28Ll zzj = Iliill.丨丨LLlI1;
    private String zzk = "";
    private liu4e28llLu4e28 zzm = i1L11i.丨丨LLlI1;

    // The requested operation is passed offset by one
    @Override
    public final Object I11li1(li1IiI1 what, int obj) {
        switch (obj - 1) {
            case 0:
                return Byte.valueOf(this.zzn);
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", "", u4e28Iu4e28II1u4e28I.IL1Iii, ""};
                I1IIIllu4e28 defaultInstance = zzb;
                return new Lii11II(defaultInstance, "", objects);
            case 3:
                return new I1IIIllu4e28();
            case 4:
                return new IiIu4e28Ili(0);
            case 5:
                return zzb;
            default:
                // Arguments such as 2 or 7 end up here. zzn becomes 0 when what is null and 1
                // otherwise, so a later call with 1 returns that value instead of the initial 2.
                this.zzn = what == null ? (byte) 0 : 1;
                return null;
        }
    }

    public static void L11丨丨丨1(I1IIIllu4e28 aEvent, u4e28u4e28IllIi dispatcher) {
        aEvent.zzg = dispatcher;
        aEvent.zzd |= 4;
    }

    public static void LL1IL(I1IIIllu4e28 aEvent, String dispatcher) {
        // On null, getClass() throws NullPointerException before any field changes, so bit 2 is
        // never set for a null string.
        dispatcher.getClass();
        aEvent.zzd |= 2;
        aEvent.zzf = dispatcher;
    }

    public static void lI丨II(I1IIIllu4e28 aEvent, int dispatcher) {
        aEvent.zzd |= 1;
        aEvent.zze = dispatcher;
    }

    public static IiIu4e28Ili 丨l丨() {
        return (IiIu4e28Ili) zzb.iI丨LLL1();
    }

    public static void 丨丨(I1IIIllu4e28 aEvent, int dispatcher) {
        // zzl stores the argument minus one, so passing 3 stores 2, and bit 64 marks it as set.
        aEvent.zzl = dispatcher - 1;
        aEvent.zzd |= 64;
    }

    public static void 丨丨LLlI1(I1IIIllu4e28 aEvent, String dispatcher) {
        // A null name is rejected here before the list is touched, so it never enters zzm.
        dispatcher.getClass();
        liu4e28llLu4e28 names = aEvent.zzm;
        // Copy the list before the first write if it is not modifiable
        if (!names.I1I()) {
            aEvent.zzm = li1IiI1.Ll丨1(names);
        }
        // After any copy, the append goes to the list that is now in zzm, which leaves the earlier
        // list unchanged.
        aEvent.zzm.add(dispatcher);
    }

    public static I1IIIllu4e28 丨丨丨1丨() {
        return zzb;
    }

    public final String L丨lLLL() {
        return this.zzf;
    }

    public final int llliI() {
        return this.zzm.size();
    }

    static {
        I1IIIllu4e28 defaultInstance = new I1IIIllu4e28();
        zzb = defaultInstance;
        li1IiI1.Lil(I1IIIllu4e28.class, defaultInstance);
    }
}
