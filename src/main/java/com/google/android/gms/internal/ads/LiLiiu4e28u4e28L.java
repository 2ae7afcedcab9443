/*
 * Message type with a single default instance, created once and registered with li1IiI1.Lil in the
 * static block. I11li1 picks its action by methodId, and llliI returns that shared default.
 */
package com.google.android.gms.internal.ads;

public final class LiLiiu4e28u4e28L extends li1IiI1 implements llu4e281u4e28u4e28II {
    private static final LiLiiu4e28u4e28L zzb;
    private int zzd;
    private LIi1Iu4e281 zze;
    private int zzi;
    private liu4e28llLu4e28 zzf = i1L11i.丨丨LLlI1;
    private I1iIiu4e28L zzg = I1iIiu4e28L.LL1IL;
    private I1iIiu4e28L zzh = I1iIiu4e28L.LL1IL;
    private I1iIiu4e28L zzj = I1iIiu4e28L.LL1IL;
    /**
     * Starts at 2 until the final branch of I11li1 sets it to 0 or 1; methodId 1 returns it.
     */
    private byte zzk = 2;

    static {
        LiLiiu4e28u4e28L defaultInstance = new LiLiiu4e28u4e28L();
        zzb = defaultInstance;
        li1IiI1.Lil(LiLiiu4e28u4e28L.class, defaultInstance);
    }

    @Override
    public final Object I11li1(li1IiI1 message, int methodId) {
        // Selects by methodId: 1 returns zzk, 3 builds a Lii11II from the default instance, 4 a
        // new instance, 5 an I1iIl_2, and 6 the default. Any other id, such as 2, sets zzk to 0
        // when message is null and to 1 otherwise, then returns null.
        int i2 = methodId - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            this.zzk = message == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return zzb;
                    }
                    return new I1iIl_2(null);
                }
                return new LiLiiu4e28u4e28L();
            }
            Object[] objArr = {"", "", "", iii11IIL.class, "", "", "", ""};
            LiLiiu4e28u4e28L defaultInstance = zzb;
            return new Lii11II(defaultInstance, "", objArr);
        }
        return this.zzk;
    }

    public static LiLiiu4e28u4e28L llliI() {
        return zzb;
    }
}
