/*
 * Captures an overlay view for later reporting: the view wrapped in IIu4e28i1, its canonical class
 * name (null for anonymous classes), NOT_VISIBLE visibility and the label "Ad overlay".
 */
package com.google.android.gms.internal.ads;

import android.view.View;

public final class IIu4e28lii1l {
    public final IIu4e28i1 IL1Iii;
    public final String ILil;
    public final u4e28u4e28u4e28i1LI I1I;
    public final String I丨L;

    public IIu4e28lii1l(View view) {
        u4e28u4e28u4e28i1LI visibility = u4e28u4e28u4e28i1LI.NOT_VISIBLE;
        this.IL1Iii = new IIu4e28i1(view);
        this.ILil = view.getClass().getCanonicalName();
        this.I1I = visibility;
        this.I丨L = "Ad overlay";
    }
}
