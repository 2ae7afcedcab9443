/*
 * Defines a message with two small enum-like int fields, zze and zzf, and a bit mask zzd that
 * records which of them were set. The setters store value - 1 and raise bit 1 for zze or bit 2 for
 * zzf. The getters map the stored value back, and L丨lLLL and lI丨II report the presence bits.
 * I11li1 uses the same method - 1 dispatch as the other messages, giving byte 1, a schema object,
 * a new message, a new Iu4e28I11L or the default instance.
 */
package com.google.android.gms.internal.ads;

public final class IIliIiii extends li1IiI1 implements llu4e281u4e28u4e28II {
    private static final IIliIiii zzb;
    private int zzd;
    private int zzf;
    private int zze;

    public IIliIiii() {
    }

    static {
        IIliIiii message = new IIliIiii();
        zzb = message;
        li1IiI1.Lil(IIliIiii.class, message);
    }

    public static Iu4e28I11L llliI() {
        return (Iu4e28I11L) zzb.iI丨LLL1();
    }

    public static IIliIiii 丨l丨() {
        return zzb;
    }

    /**
     * For example, value 5 is stored as 4 and reads back as 5 through LL1IL, but value 4 is stored
     * as 3, which LL1IL returns as 1.
     */
    public static void 丨丨(IIliIiii message, int value) {
        message.zzf = value - 1;
        message.zzd |= 2;
    }

    /**
     * Value 3 is stored as 2 and reads back as 3 through L11丨丨丨1; a value above 3 reads back as 1.
     */
    public static void 丨丨LLlI1(IIliIiii message, int value) {
        message.zze = value - 1;
        message.zzd |= 1;
    }

    public static IIliIiii 丨丨丨1丨() {
        return zzb;
    }

    @Override
    public final Object I11li1(li1IiI1 other, int method) {
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index != 2) {
            if (index == 3) {
                return new IIliIiii();
            }
            if (index != 4) {
                if (index != 5) {
                    return null;
                }
                return zzb;
            }
            return new Iu4e28I11L(0);
        }
        return new Lii11II(zzb, "", new Object[]{"", "", IIIL1u4e28L.IL1Iii, "", Lu4e2811i.IL1Iii});
    }

    // Stored values are number - 1; unknown values fall back to 1.
    public final int L11丨丨丨1() {
        int stored = this.zze;
        int number = 1;
        if (stored == 0) {
            number = 1;
        } else if (stored == 1) {
            number = 2;
        } else if (stored != 2) {
            number = 0;
        } else {
            number = 3;
        }
        if (number == 0) {
            return 1;
        }
        return number;
    }

    // Stored values are number - 1; unknown values fall back to 1.
    public final int LL1IL() {
        int stored = this.zzf;
        int number = 1;
        if (stored == 0) {
            number = 1;
        } else if (stored == 1) {
            number = 2;
        } else if (stored == 2) {
            number = 3;
        } else if (stored != 4) {
            number = 0;
        } else {
            number = 5;
        }
        if (number == 0) {
            return 1;
        }
        return number;
    }

    /**
     * True once 丨丨 has set zzf.
     */
    public final boolean L丨lLLL() {
        if ((this.zzd & 2) != 0) {
            return true;
        }
        return false;
    }

    /**
     * True once 丨丨LLlI1 has set zze.
     */
    public final boolean lI丨II() {
        if ((this.zzd & 1) != 0) {
            return true;
        }
        return false;
    }
}
