/*
 * Click callback that turns the page spec given at construction into one tracker event id; the ad
 * dimensions are read only to gate the merged-guide case.
 */
package app.ads

import app.ads.placement.PageKeys
import app.ads.placement.PageSpec
import app.admob.model.AdmobResult
import app.ads2.AdTracker

/**
 * Logs one ad-click event per page spec; any other spec logs nothing.
 */
class AdClickCallback(private val pageSpec: PageSpec) : (AdmobResult) -> Unit {
    override fun invoke(result: AdmobResult) {
        val adW = result.width
        val adH = result.height
        when (pageSpec) {
            PageKeys.guideNativePage -> {
                AdTracker.logAdClick(3)
            }
            PageKeys.homeNativePage -> {
                AdTracker.logAdClick(4)
            }
            PageKeys.commonNativeMergeGuideNativePage -> {
                // The merged page logs its click only when the result carries both width and
                // height.
                if (adW != null && adH != null) {
                    AdTracker.logAdClick(7)
                }
            }
        }
    }
}
