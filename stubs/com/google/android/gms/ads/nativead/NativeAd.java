// Stand-in for Google Mobile Ads (not served here): a text-only native ad (no icon, no media)
// whose headline names its unit id. Bound to a NativeAdView it reports one impression, and a
// click on an enabled asset view reports a click, to the AdListener of its load. It earns nothing.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    private final String adUnitId;
    private final AdListener listener;
    private final ResponseInfo responseInfo;
    private OnPaidEventListener onPaidEventListener;
    private boolean impressed;
    private boolean destroyed;

    public NativeAd(String adUnitId, AdListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
        this.responseInfo = new ResponseInfo(getClass().getName(), "stand-in");
    }

    public String getHeadline() { return "Ad " + adUnitId; }

    public String getBody() { return "Stand-in ad for unit " + adUnitId; }

    public Image getIcon() { return null; }

    public MediaContent getMediaContent() { return null; }

    public ResponseInfo getResponseInfo() { return responseInfo; }

    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }

    public void destroy() {
        destroyed = true;
        onPaidEventListener = null;
    }

    void recordImpression() {
        if (destroyed || impressed) return;
        impressed = true;
        if (listener != null) listener.onAdImpression();
    }

    void recordClick() {
        if (!destroyed && listener != null) listener.onAdClicked();
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
