/*
 * Holds two shared pools. CLIENT_DEFAULT keeps two core threads, and because its SynchronousQueue
 * holds no tasks it adds threads without a cap, ending the extras after 10 idle seconds.
 * CLIENT_SINGLE runs tasks one at a time.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ClientExecutors {
    public static final ThreadPoolExecutor CLIENT_DEFAULT = new ThreadPoolExecutor(2, Integer.MAX_VALUE, 10L, TimeUnit.SECONDS, new SynchronousQueue(), new Lu4e28LLl("ClientDefault"));
    public static final ExecutorService CLIENT_SINGLE = Executors.newSingleThreadExecutor(new Lu4e28LLl("ClientSingle"));
}
