/*
 * Executor that runs a task at once when called on the main thread and otherwise posts it to a
 * handler on the main looper.
 */
package com.google.android.gms.internal.ads;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final III.L1iI1_2 mainHandler = new III.L1iI1_2(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            try {
                runnable.run();
            } catch (Throwable th) {
                III.u4e281_2 state = liu4e281.iIlLiL_2.L丨lLLL.I1I;
                if (liu4e281.iIlLiL_2.L丨lLLL.iI丨LLL1.Ilil != null) {
                    try {
                        if (((Boolean) iiIL1.ILil.Ilil()).booleanValue()) {
                        }
                    } catch (IllegalStateException unused) {
                    }
                }
                // The task's own throwable reaches the caller; an IllegalStateException from the
                // flag read is swallowed so it cannot replace it.
                throw th;
            }
        } else {
            this.mainHandler.post(runnable);
        }
    }
}
