/*
 * Fills an inflated native ad view from the current ad state each time the AndroidView update
 * runs. It puts the headline, icon and media into their views and registers them and the
 * call-to-action button with the ad view. It then attaches a revenue listener, hands the ad to the
 * view, and posts a ParentLayoutRequester after 250 ms.
 */
package app.alert

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.State
import com.google.android.gms.ads.OnPaidEventListener
import app.ads2.AdTracker
import app.config.AdContentLoader
import app.ads2.ParentLayoutRequester
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import jfmapo.findphone.com.R

/**
 * update lambda for the AndroidView that populates the native ad view.
 */
class NativeAdBinder(
    private val adState: State<NativeAd?>,
    private val fragment: FindSettingsFragment
) : (NativeAdView) -> Unit {

    override fun invoke(nativeAdView: NativeAdView) {
        // Update can run before any ad is loaded, so with a null ad the view is left as it is.
        val nativeAd = adState.value ?: return

        val tvName = nativeAdView.findViewById<TextView>(R.id.tv_name)
        val tvSummary = SpannableStringBuilder()
        tvSummary.append(nativeAd.headline)
        SpannedString(tvSummary)
        // The headline, icon and media views all take their enabled state from this same config
        // flag.
        tvName.isEnabled = AdContentLoader.isNativeAdClickWhole()
        tvName.text = nativeAd.headline
        // Registering each asset view with the NativeAdView is what lets the ads SDK tie touches
        // and impressions on it to the ad.
        nativeAdView.headlineView = tvName

        val ivIcon = nativeAdView.findViewById<ImageView>(R.id.iv_icon)
        ivIcon.setImageDrawable(nativeAd.icon?.drawable)
        ivIcon.isEnabled = AdContentLoader.isNativeAdClickWhole()
        nativeAdView.iconView = ivIcon

        val mvCover: MediaView = nativeAdView.findViewById(R.id.iv_cover)
        mvCover.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        mvCover.isEnabled = AdContentLoader.isNativeAdClickWhole()
        mvCover.mediaContent = nativeAd.mediaContent
        nativeAdView.mediaView = mvCover

        val btnInstall = nativeAdView.findViewById<Button>(R.id.btn_install)
        nativeAdView.callToActionView = btnInstall

        // Each paid event reports revenue with the view model's ad id, the mediation adapter class
        // name and the ad source name. Any null value is passed as an empty string.
        nativeAd.setOnPaidEventListener(
            OnPaidEventListener { AdTracker.reportAdRevenue(it, fragment.viewModel.adId ?: "", "HomeNativePage_ids", "nna", nativeAd.responseInfo?.mediationAdapterClassName ?: "", nativeAd.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: "") }
        )
        // setNativeAd comes after every asset view is assigned, so the SDK sees the complete set
        // of registered views.
        nativeAdView.setNativeAd(nativeAd)

        // run is the scope function: the block executes here at once, and postDelayed queues the
        // runnable on the view's thread.
        AdTracker.ioScope.run {
            nativeAdView.postDelayed(ParentLayoutRequester(nativeAdView), 250)
        }
    }
}
