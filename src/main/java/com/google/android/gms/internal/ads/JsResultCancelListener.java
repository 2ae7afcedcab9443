package com.google.android.gms.internal.ads;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class IL1llu4e281u4e28 implements DialogInterface.OnCancelListener {
    public final JsResult lI丨II;

    public IL1llu4e281u4e28(JsResult result) {
        this.lI丨II = result;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.lI丨II.cancel();
    }
}
