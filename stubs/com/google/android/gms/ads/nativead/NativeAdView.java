// Stand-in for Google Mobile Ads (not served here): the container a native ad is shown in. It
// keeps the asset views; setNativeAd reports the impression and makes the asset views clickable.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headlineView, bodyView, iconView, callToActionView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) { super(context); }

    public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public View getHeadlineView() { return headlineView; }

    public void setHeadlineView(View v) { headlineView = v; }

    public View getBodyView() { return bodyView; }

    public void setBodyView(View v) { bodyView = v; }

    public View getIconView() { return iconView; }

    public void setIconView(View v) { iconView = v; }

    public MediaView getMediaView() { return mediaView; }

    public void setMediaView(MediaView v) { mediaView = v; }

    public View getCallToActionView() { return callToActionView; }

    public void setCallToActionView(View v) { callToActionView = v; }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        View.OnClickListener click = ad == null ? null : v -> ad.recordClick();
        for (View v : new View[] {headlineView, bodyView, iconView, mediaView, callToActionView}) {
            if (v != null) v.setOnClickListener(click);
        }
        if (ad != null) ad.recordImpression();
    }

    public void destroy() { setNativeAd(null); }
}
