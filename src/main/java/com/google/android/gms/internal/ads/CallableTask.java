/*
 * Wraps a Callable, together with the Executor it was given, as the work of a task and forwards
 * the outcome to the owning future. IL1Iii produces the value by calling the Callable. A result
 * completes the owner through l丨Li1LL. An ExecutionException is unwrapped to its cause before it
 * fails the owner. A CancellationException cancels the owner instead of failing it.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class CallableTask extends iiLLLill {
    public final Callable callable;
    public final Executor executor;
    public final i1iu4e28LIL llI;
    /**
     * Both owner fields hold the same object passed to the constructor.
     */
    public final i1iu4e28LIL 丨丨LLlI1;

    public CallableTask(i1iu4e28LIL owner, Callable callable, Executor executor) {
        super();
        this.llI = owner;
        this.丨丨LLlI1 = owner;
        // Throws NullPointerException for a null executor, after the owner fields are set but
        // before executor and callable are stored.
        executor.getClass();
        this.executor = executor;
        this.callable = callable;
    }

    @Override
    public final boolean l丨Li1LL() {
        return this.丨丨LLlI1.isDone();
    }

    @Override
    public final void Ilil(Object obj) {
        // The owner's IIi丨丨I is cleared before completion, both here and on the failure path.
        this.丨丨LLlI1.IIi丨丨I = null;
        this.llI.l丨Li1LL(obj);
    }

    @Override
    public final void I丨L(Throwable th) {
        this.丨丨LLlI1.IIi丨丨I = null;
        if (th instanceof ExecutionException) {
            th = th.getCause();
        } else if (th instanceof CancellationException) {
            // Cancels without interrupting and returns early, so iI丨LLL1 is not called for
            // cancellations.
            this.丨丨LLlI1.cancel(false);
            return;
        }
        this.丨丨LLlI1.iI丨LLL1(th);
    }

    @Override
    public final Object IL1Iii() throws Exception {
        return this.callable.call();
    }

    @Override
    public final String ILil() {
        return this.callable.toString();
    }
}
