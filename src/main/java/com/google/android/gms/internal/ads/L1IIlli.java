/*
 * Loads a result for this app's package name and version code, then stores it on the owner. While
 * the result is unusable, it schedules a new instance with the attempt count raised by one. That
 * instance sleeps attempt seconds first, so attempts 1 to 4 wait 1, 2, 3 and 4 s.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class L1IIlli implements Runnable {
    public final Lu4e28i1_2 LL1IL;
    public final int lI丨II;

    // Fetches the result for this app's package; resubmits itself with a longer delay while the result is unusable, for at most 4 retries.
    @Override
    public final void run() {
        int attempt = this.lI丨II;
        Lu4e28i1_2 owner = LL1IL;
        if (attempt > 0) {
            try {
                // Only retries sleep; an interrupt just ends the wait early and the attempt goes
                // on.
                Thread.sleep(attempt * 1000);
            } catch (InterruptedException e) {}
        }
        Lu4e28lu4e28llu4e28L_2 result = null;
        try {
            PackageInfo packageInfo = owner.IL1Iii.getPackageManager()
                    .getPackageInfo(owner.IL1Iii.getPackageName(), 0);
            Context context = owner.IL1Iii;
            String packageName = context.getPackageName();
            String versionCode = Integer.toString(packageInfo.versionCode);
            II11iIl request = new II11iIl(context, packageName, versionCode);
            Lu4e28lu4e28llu4e28L_2 polled = null;
            try {
                // Waits up to 5000 ms for the request's queue; on timeout or interrupt the
                // fallback from II11iIl.IL1Iii is used instead.
                polled = (Lu4e28lu4e28llu4e28L_2) request.I丨L.poll(5000L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {}
            if (polled == null) {
                result = II11iIl.IL1Iii();
            } else {
                result = polled;
            }
        } catch (Throwable e) {}
        // Stored before the retry check, even when null after an exception, so the owner holds the
        // latest attempt's outcome.
        LL1IL.丨il = result;
        if (this.lI丨II < 4 && (result == null || !result.丨i1丨1i()
                || result.丨1().equals("0000000000000000000000000000000000000000000000000000000000000000") || !result.L1iI1()
                || !result.i丨1I1I1l().L丨lLLL() || result.i丨1I1I1l().llliI() == -2L)) {
            Lu4e28i1_2 target = LL1IL;
            int nextAttempt = this.lI丨II + 1;
            // A retry is submitted to the owner's executor ILil only while the owner's IL丨丨l flag
            // is set.
            if (target.IL丨丨l) {
                Future future = target.ILil.submit(new L1IIlli(target, nextAttempt));
                if (nextAttempt == 0) {
                    target.ILL = future;
                }
            }
        }
    }

    public L1IIlli(Lu4e28i1_2 owner, int attempt) {
        LL1IL = owner;
        lI丨II = attempt;
    }
}
