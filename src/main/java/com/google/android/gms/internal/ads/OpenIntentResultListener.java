/*
 * Reports the outcome of an asynchronous intent launch back through the launcher at most once,
 * recording whether the intent opened under the event's id.
 */
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public final class OpenIntentResultListener implements Iu4e281L.u4e28u4e28u4e281u4e28_2 {
    public final liIlu4e28il.IL1Iii_2 I1I;
    public final boolean ILil;
    public final Map I丨L;
    public boolean reported;
    public final Map Ilil;

    public OpenIntentResultListener(boolean notifyOnComplete, liIlu4e28il.IL1Iii_2 intentLauncher, HashMap eventParams, Map eventInfo) {
        this.ILil = notifyOnComplete;
        this.I1I = intentLauncher;
        this.I丨L = eventParams;
        this.Ilil = eventInfo;
        this.reported = false;
    }

    @Override
    public final void 丨丨(boolean intentOpened) {
        // Reports the result only once.
        if (!this.reported) {
            liIlu4e28il.IL1Iii_2 intentLauncher = this.I1I;
            // The launcher must also be an l1IliI and a u4e28LlLLu4e28I, or these casts fail at
            // runtime.
            if (intentOpened && ILil) {
                ((l1IliI) intentLauncher).LI丨l();
            }
            this.reported = true;
            // Writes into the map given to the constructor, so the caller sees the entry; the key
            // is the event_id value from eventInfo.
            this.I丨L.put((String) this.Ilil.get("event_id"), intentOpened);
            ((u4e28LlLLu4e28I) intentLauncher).LI丨丨l丨l("openIntentAsync", I丨L);
        }
    }

    @Override
    public final void 丨丨LLlI1(int errorElement) {
    }
}
