// Stand-in for Google Mobile Ads (not served here): what the app-open and interstitial stand-ins
// share. A load answers on the main thread with an ad for the unit id; show() plays the callbacks
// of an ad that is shown and closed at once; an ad can be shown once. No revenue is reported.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.function.Function;

public abstract class StandInFullScreenAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected StandInFullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.responseInfo = new ResponseInfo(getClass().getName(), "stand-in");
    }

    protected static <T> void deliver(String adUnitId, AdLoadCallback<T> callback, Function<String, T> make) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id: '" + adUnitId + "'"));
            } else {
                callback.onAdLoaded(make.apply(adUnitId));
            }
        });
    }

    public String getAdUnitId() { return adUnitId; }

    public ResponseInfo getResponseInfo() { return responseInfo; }

    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }

    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }

    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }

    public void show(Activity activity) {
        boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback cb = fullScreenContentCallback;
            if (cb == null) return;
            if (again) {
                cb.onAdFailedToShowFullScreenContent(new AdError(3, "The ad has already been shown."));
                return;
            }
            cb.onAdShowedFullScreenContent();
            cb.onAdImpression();
            cb.onAdDismissedFullScreenContent();
        });
    }
}
