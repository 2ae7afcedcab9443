/*
 * Impression callback that, per page spec, logs a tracker impression and forwards both ad
 * dimensions, when present, to the native-ad impression logger. The home page ignores dimensions
 * and always logs; the merged page logs nothing without both; unmatched specs log nothing.
 */
package app.ads

import app.ads.placement.PageKeys
import app.ads.placement.PageSpec
import app.admob.model.AdmobResult
import app.ads2.AdTracker
import fmp.xpap.fipnede.ui.native_.CommonHandleActivity

class AdImpressionCallback(private val pageSpec: PageSpec) : (AdmobResult) -> Unit {
    override fun invoke(result: AdmobResult) {
        val adW = result.width
        val adH = result.height
        when (pageSpec) {
            PageKeys.guideNativePage -> {
                // The impression event needs both dimensions, but the tracker event below is logged
                // either way.
                if (adW != null && adH != null) {
                    CommonHandleActivity.Navigator.logNativeAdImpression(adW, adH)
                }
                AdTracker.logAdImpression(3, 2)
            }
            PageKeys.homeNativePage -> {
                AdTracker.logAdImpression(4, 3)
            }
            PageKeys.commonNativeMergeGuideNativePage -> {
                if (adW != null && adH != null) {
                    CommonHandleActivity.Navigator.logNativeAdImpression(adW, adH)
                    // A width of 3 logs with the guide page's ids (3, 2); any other width logs id
                    // 7 with the height, so width 5, height 8 gives (7, 8).
                    if (adW == 3) {
                        AdTracker.logAdImpression(3, 2)
                    } else {
                        AdTracker.logAdImpression(7, adH)
                    }
                }
            }
        }
    }
}
