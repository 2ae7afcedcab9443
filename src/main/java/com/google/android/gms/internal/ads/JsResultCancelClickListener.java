package com.google.android.gms.internal.ads;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class L1Illl1i implements DialogInterface.OnClickListener {
    public final JsResult lI丨II;

    public L1Illl1i(JsResult jsResult) {
        this.lI丨II = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.lI丨II.cancel();
    }
}
