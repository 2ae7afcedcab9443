package com.google.android.gms.internal.ads;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class IIL11ili implements Executor {
    public final Handler lI丨II;

    public IIL11ili(Handler handler) {
        this.lI丨II = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.lI丨II.post(runnable);
    }
}
