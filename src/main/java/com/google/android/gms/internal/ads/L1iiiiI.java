/*
 * Adapts three callbacks onto one listener: the failure callback builds an error from a preset or
 * reported value, falling back to an empty message with code 1, and the other two forward fixed
 * constants.
 */
package com.google.android.gms.internal.ads;

public final class L1iiiiI implements u4e28IIiLIIL {
    public final I1L1iLi lI丨II;
    public final ILi1llI LL1IL;
    public final String L11丨丨丨1;
    public final String 丨丨LLlI1;

    /**
     * The three source fields are read once here, so later reassignment of those fields on the
     * source is not seen.
     */
    public L1iiiiI(I1L1iLi listener, u4e28ILu4e28llu4e28 source) {
        this.lI丨II = listener;
        this.LL1IL = source.Ll丨1;
        this.L11丨丨丨1 = source.丨il;
        this.丨丨LLlI1 = source.ILL;
    }

    @Override
    public final void 丨iI丨丨LLl(ILi1llI reported) {
        String message;
        int code;
        I1L1iLi listener = this.lI丨II;
        ILi1llI preset = this.LL1IL;
        String first = this.L11丨丨丨1;
        String second = this.丨丨LLlI1;
        // a preset value takes precedence over the reported one
        ILi1llI effective = preset == null ? reported : preset;
        if (effective != null) {
            int value = effective.LL1IL;
            message = effective.lI丨II;
            code = value;
        } else {
            message = "";
            code = 1;
        }
        // Both source strings and a trailing 0 go with every error, whichever value supplied the
        // message and code.
        listener.I1(new llLl1L(new l1iIiiL(message, code), first, second, 0));
    }

    @Override
    public final void I1I() {
        this.lI丨II.I1(Il1.iIu4e28LLL1.IIi丨丨I);
    }

    @Override
    public final void iIi1() {
        this.lI丨II.I1(I1iIl.Iu4e28L_2.llI);
    }
}
