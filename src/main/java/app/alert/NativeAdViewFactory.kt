package app.alert

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAdView
import jfmapo.findphone.com.R

/**
 * Factory that inflates a native ad view for the AndroidView composable.
 */
class NativeAdViewFactory(
    private val fragment: FindSettingsFragment
) : (Context) -> NativeAdView {

    override fun invoke(ctx: Context): NativeAdView {
        // With a null root, the layout's root params are dropped and AndroidView sizes the view.
        val view = fragment.layoutInflater.inflate(
            R.layout.fmp_layout_native_medium,
            null
        ) as NativeAdView
        // Kept on the fragment so NativeAdSlot can destroy it once the ad state becomes null.
        fragment.nativeAdView = view
        return view
    }
}
