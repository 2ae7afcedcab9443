/*
 * Gathers the inputs for one ad request and builds two chained results from them. IL1Iii runs the
 * bundle builder on a fresh empty Bundle as a SIGNALS step under adConfig. ILil feeds that result,
 * together with the signals source's output, into a REQUEST_PARCEL step and then applies
 * iiI1Iu4e281.
 */
package com.google.android.gms.internal.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class LLiLilu4e28L {
    public final u4e28lIL1u4e28I IL1Iii;
    public final String I丨L;
    public final L1Iu4e28u4e28iu4e28l L丨1丨1丨I;
    public final Ll1l1li ILL;
    public final iL1IiIl ILil;
    public final ApplicationInfo I1I;
    public final List Ilil;
    public final PackageInfo l丨Li1LL;
    public final String I丨iL;
    public final LI11IIL1 iI丨LLL1;
    public final III.lL_2 丨il;
    public final u4e28u4e28u4e2811Lil Ll丨1;

    /**
     * signalConfig is declared as III.ill1LI1l_2 but is stored in a field of type III.lL_2.
     */
    public LLiLilu4e28L(u4e28lIL1u4e28I adConfig, iL1IiIl adRequest, ApplicationInfo applicationInfo, String adUnitId, ArrayList entries, PackageInfo packageInfo, LI11IIL1 signalsSource, III.ill1LI1l_2 signalConfig, String requestId, L1Iu4e28u4e28iu4e28l bundleBuilder, Ll1l1li adapterConfig, u4e28u4e28u4e2811Lil signalTimer) {
        this.IL1Iii = adConfig;
        this.ILil = adRequest;
        this.I1I = applicationInfo;
        this.I丨L = adUnitId;
        this.Ilil = entries;
        this.l丨Li1LL = packageInfo;
        this.iI丨LLL1 = signalsSource;
        this.I丨iL = requestId;
        this.L丨1丨1丨I = bundleBuilder;
        this.丨il = signalConfig;
        this.ILL = adapterConfig;
        this.Ll丨1 = signalTimer;
    }

    /**
     * Ll丨1.IL1Iii() runs first on every call, before any bundle work starts.
     */
    public final llu4e28Iu4e28 IL1Iii() {
        this.Ll丨1.IL1Iii();
        Bundle bundle = new Bundle();
        return LiLIL1.IL1Iii(this.L丨1丨1丨I.IL1Iii(bundle), iIu4e28u4e28IL.SIGNALS, this.IL1Iii).IL1Iii();
    }

    /**
     * This calls IL1Iii() itself, so each ILil call also calls the timer and builds a new bundle.
     * The same signals object goes into the input array and into iiI1Iu4e281, so the final step
     * can read it.
     */
    public final llu4e28Iu4e28 ILil() {
        final llu4e28Iu4e28 signals = IL1Iii();
        return this.IL1Iii.IL1Iii(iIu4e28u4e28IL.REQUEST_PARCEL, new u4e28il1.IL1Iii_2[] {signals, (u4e28il1.IL1Iii_2) this.iI丨LLL1.I丨L()}).IL1Iii(new iiI1Iu4e281(this, 0, signals)).IL1Iii();
    }
}
