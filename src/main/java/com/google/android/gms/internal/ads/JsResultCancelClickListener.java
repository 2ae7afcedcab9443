/*
 * Dialog button listener that cancels the stored JavaScript dialog result whichever button is
 * pressed, since onClick ignores the button index.
 */
package com.google.android.gms.internal.ads;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultCancelClickListener implements DialogInterface.OnClickListener {
    public final JsResult jsResult;

    public JsResultCancelClickListener(JsResult jsResult) {
        this.jsResult = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.jsResult.cancel();
    }
}
