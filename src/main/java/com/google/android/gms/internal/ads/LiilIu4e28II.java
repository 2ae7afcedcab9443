/*
 * One Runnable serving two jobs, picked by the constructor used: lI丨II is 0 for the player
 * constructor and 1 for the WebView one, and the shared Object fields hold that case's values. In
 * case 0, run reports an error event carrying both strings to the player's listener if one is set;
 * in case 1 it passes the WebView and string to Illu4e28l.ILil.
 */
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public final class LiilIu4e28II implements Runnable {
    public final int lI丨II;
    public final String LL1IL;
    public final Object 丨丨LLlI1;
    public final Object L11丨丨丨1;

    public LiilIu4e28II(iu4e28i1l1L player, String str, String str2) {
        this.lI丨II = 0;
        this.丨丨LLlI1 = player;
        this.LL1IL = str;
        this.L11丨丨丨1 = str2;
    }

    @Override
    public final void run() {
        int i = this.lI丨II;
        String str = this.LL1IL;
        Object obj = this.L11丨丨丨1;
        switch (i) {
            case 0:
                llu4e28I listener = ((iu4e28i1l1L) this.丨丨LLlI1).IIi丨丨I;
                if (listener != null) {
                    ((i1iiIl) listener).I1I("error", "what", str, "extra", (String) obj);
                    return;
                }
                return;
            default:
                Illu4e28l.ILil((WebView) obj, str);
                return;
        }
    }

    public LiilIu4e28II(Illu4e28l owner, WebView webView, String str) {
        this.lI丨II = 1;
        this.丨丨LLlI1 = owner;
        this.L11丨丨丨1 = webView;
        this.LL1IL = str;
    }
}
