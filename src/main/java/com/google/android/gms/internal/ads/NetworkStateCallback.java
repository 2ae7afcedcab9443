package com.google.android.gms.internal.ads;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Mirrors network state into the monitor's flag: any network becoming available sets it, and any
 * loss clears it.
 */
public final class Lllu4e28u4e28i extends ConnectivityManager.NetworkCallback {
    public final lilLiu4e28i1 IL1Iii;

    public Lllu4e28u4e28i(lilLiu4e28i1 connectivityMonitor) {
        this.IL1Iii = connectivityMonitor;
    }

    @Override
    public final void onAvailable(Network network) {
        this.IL1Iii.IL丨丨l.set(true);
    }

    @Override
    public final void onLost(Network network) {
        this.IL1Iii.IL丨丨l.set(false);
    }
}
