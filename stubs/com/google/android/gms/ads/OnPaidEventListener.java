// Stand-in for Google Mobile Ads (not served here): receives the value an ad earned.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
