/*
 * Holds a record with a boolean and an int, plus one default instance that is made when the class
 * loads and shared by the static accessors. Each static setter writes one field and sets that
 * field's bit in zzd. I11li1 returns a value chosen by its int argument, such as a new instance, a
 * new u4e28u4e281LlLiu4e28 or the shared default.
 */
package com.google.android.gms.internal.ads;

public final class I11ill extends li1IiI1 implements llu4e281u4e28u4e28II {
    private static final I11ill zzb;
    private int zzd;
    private boolean zze;
    private int zzf;
    
    // The requested operation is passed offset by one
    @Override
    public final Object I11li1(li1IiI1 what, int obj) {
        // For example, obj 1 gives case 0 and returns byte 1, while obj 2, obj 7 or any value
        // below 1 falls to default and returns null.
        switch (obj - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = {"", "", ""};
                I11ill defaultInstance = zzb;
                return new Lii11II(defaultInstance, "", objects);
            case 3:
                return new I11ill();
            case 4:
                return new u4e28u4e281LlLiu4e28(0);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
    
    /**
     * Bit 2 marks the int as set and is separate from bit 1, which the boolean setter uses, so
     * both can be set together.
     */
    public static void L丨lLLL(I11ill aEvent, int dispatcher) {
        aEvent.zzd |= 2;
        aEvent.zzf = dispatcher;
    }
    
    public static u4e28u4e281LlLiu4e28 llliI() {
        return (u4e28u4e281LlLiu4e28) zzb.iI丨LLL1();
    }
    
    public static I11ill 丨l丨() {
        return zzb;
    }
    
    public static void 丨丨丨1丨(I11ill aEvent, boolean dispatcher) {
        aEvent.zzd |= 1;
        aEvent.zze = dispatcher;
    }
    
    public final boolean lI丨II() {
        return this.zze;
    }
    
    static {
        I11ill defaultInstance = new I11ill();
        zzb = defaultInstance;
        // Registers the default instance with li1IiI1 under this class once zzb already holds it.
        li1IiI1.Lil(I11ill.class, defaultInstance);
    }
}
