/*
 * Runnable that reads the visible text of a web view's page by evaluating a script that returns
 * document.body.innerText inside an object. The result goes to a callback built at construction
 * from this reader, the config, the view and the flag.
 */
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public final class WebViewTextReader implements Runnable {
    public final L11u4e28l1iu4e28 callback;
    public final u4e28IlIu4e28li owner;
    public final WebView webView;

    public WebViewTextReader(u4e28IlIu4e28li parent, lu4e28LIu4e28 config, WebView webView, boolean flag) {
        this.owner = parent;
        this.webView = webView;
        this.callback = new L11u4e28l1iu4e28(this, config, webView, flag);
    }

    @Override
    public final void run() {
        L11u4e28l1iu4e28 callback = this.callback;
        WebView view = this.webView;
        // When JavaScript is disabled, nothing is evaluated and the callback is not invoked at
        // all.
        if (view.getSettings().getJavaScriptEnabled()) {
            try {
                view.evaluateJavascript("(function() { return  {text:document.body.innerText}})();", callback);
            } catch (Throwable th) {
                callback.onReceiveValue("");
            }
        }
    }
}
