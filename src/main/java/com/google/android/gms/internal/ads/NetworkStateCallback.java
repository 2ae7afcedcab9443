/*
 * Mirrors platform connectivity events into the monitor's IL丨丨l flag: the flag is set to true when
 * a network becomes available and to false when a network is lost.
 */
package com.google.android.gms.internal.ads;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final lilLiu4e28i1 monitor;

    public NetworkStateCallback(lilLiu4e28i1 connectivityMonitor) {
        this.monitor = connectivityMonitor;
    }

    @Override
    public final void onAvailable(Network network) {
        this.monitor.IL丨丨l.set(true);
    }

    @Override
    public final void onLost(Network network) {
        this.monitor.IL丨丨l.set(false);
    }
}
