/*
 * Holds a view together with three collaborators supplied at construction, and IL1Iii wraps any
 * given set in a new iLLLIil.
 */
package com.google.android.gms.internal.ads;

import android.view.View;

import java.util.Set;

public class Lu4e28iiiLlI {
    public final L11Liu4e281 I丨L;
    public final Il1LIlll IL1Iii;
    public final LlI1Llu4e28 I1I;
    public final View ILil;

    public Lu4e28iiiLlI(View view, lu4e28lLLu4e28l options, Il1LIlll registry, LlI1Llu4e28 tracker) {
        this.ILil = view;
        // The options parameter is stored in the L11Liu4e281 field, so its lu4e28lLLu4e28l type
        // must be assignable to that field.
        this.I丨L = options;
        this.IL1Iii = registry;
        this.I1I = tracker;
    }

    public iLLLIil IL1Iii(Set set) {
        return new iLLLIil(set);
    }
}
