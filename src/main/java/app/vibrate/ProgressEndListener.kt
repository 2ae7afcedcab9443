/*
 * Finishes the progress flow: when the animation ends near full, it may show the sound select
 * interstitial and then shows success and closes the activity.
 */
package app.vibrate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.lifecycle.Lifecycle
import app.ads.AdManager
import app.ads.placement.PageKeys
import app.ads2.AdTracker
import app.analytics.AnalyticsReporter
import com.google.android.gms.ads.interstitial.InterstitialAd
import fmp.xpap.fipnede.ui.vibrate.VibrateApplyActivity

class ProgressEndListener(
    private val activity: VibrateApplyActivity,
    private val animator: ValueAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // Cleared first so the activity no longer holds this animator, whatever branch follows.
        activity.animator = null
        val value = animator.animatedValue as Int
        // Android also calls onAnimationEnd on cancel, so a bar stopped below 99, such as at 60,
        // triggers nothing more here.
        if (value >= 99) {
            // Ads and analytics are only tried while the activity is at least resumed; otherwise
            // it goes straight to success.
            if (activity.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                AnalyticsReporter.logEvent("findmy_bb", mapOf("find" to 6, "findSource" to 8))
                val result = AdManager.get(PageKeys.soundSelectPage, true)
                val ad = result?.ad
                // Only an InterstitialAd is shown; a null result or another ad type skips to
                // success.
                if (ad is InterstitialAd) {
                    AnalyticsReporter.logEvent("findmy_bc", mapOf("find" to 6, "findSource" to 8))
                    val adUnitId = ad.adUnitId
                    // Success and finish wait for the ad's result callback, so they run after the
                    // ad flow ends.
                    AdTracker.showInterstitialAdWithCallback(
                        ad = ad,
                        activity = activity,
                        source = 6,
                        groupId = 8,
                        slotId = adUnitId,
                        adName = "SoundSelectPage_ids",
                        resultCallback = {
                            VibrateApplyActivity.showSuccessAndFinish(activity)
                        }
                    )
                } else {
                    VibrateApplyActivity.showSuccessAndFinish(activity)
                }
            } else {
                VibrateApplyActivity.showSuccessAndFinish(activity)
            }
        }
    }
}
