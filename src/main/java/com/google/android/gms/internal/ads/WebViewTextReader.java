package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public final class Lu4e28Iillll implements Runnable {
    public final L11u4e28l1iu4e28 lI丨II;
    public final u4e28IlIu4e28li L11丨丨丨1;
    public final WebView LL1IL;

    public Lu4e28Iillll(u4e28IlIu4e28li parent, lu4e28LIu4e28 config, WebView webView, boolean flag) {
        this.L11丨丨丨1 = parent;
        this.LL1IL = webView;
        this.lI丨II = new L11u4e28l1iu4e28(this, config, webView, flag);
    }

    @Override
    public final void run() {
        L11u4e28l1iu4e28 callback = this.lI丨II;
        WebView view = this.LL1IL;
        // With JavaScript off the script cannot run, so the callback never fires in that case.
        if (view.getSettings().getJavaScriptEnabled()) {
            try {
                // The script returns an object holding the page body's visible text, and the
                // result arrives asynchronously as a JSON string.
                view.evaluateJavascript("(function() { return  {text:document.body.innerText}})();", callback);
            } catch (Throwable th) {
                // If evaluation throws, the callback still receives an empty result.
                callback.onReceiveValue("");
            }
        }
    }
}
