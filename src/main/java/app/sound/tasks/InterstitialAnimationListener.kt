/*
 * Decides what happens when the sound detail screen's animation ends. If the final value is 99 or
 * more, the screen exits, showing an interstitial first when the screen is resumed and one is
 * loaded. The listener reads the end value from the animator it was built with. Every exit goes
 * through launchExit, either straight away or from the ad's callback.
 */
package app.sound.tasks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.lifecycle.Lifecycle
import app.ads.AdManager
import app.ads2.AdTracker
import app.analytics.AnalyticsReporter
import com.google.android.gms.ads.interstitial.InterstitialAd
import fmp.xpap.fipnede.ui.sound.SoundDetailActivity
import fmp.xpap.fipnede.ui.sound.SoundDetailActivity.Companion.launchExit
import app.ads.placement.PageKeys

class InterstitialAnimationListener(
    private val activity: SoundDetailActivity,
    private val animator: ValueAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // The activity's reference is dropped on every end, even when the value is below 99.
        activity.animator = null
        // The animator must produce Int values, or this cast throws.
        val currentValue = animator.animatedValue as Int
        // Below 99 nothing further happens, so the screen stays open.
        if (currentValue >= 99) {
            // The interstitial is only shown while the screen is resumed
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                AnalyticsReporter.logEvent("findmy_bb", mapOf("find" to 6, "findSource" to 8))
                // If the lookup returns null or an ad that is not an interstitial, the screen
                // exits directly.
                val loadedAd = AdManager.get(PageKeys.soundSelectPage, true)
                val ad = loadedAd?.ad
                if (ad is InterstitialAd) {
                    AnalyticsReporter.logEvent("findmy_bc", mapOf("find" to 6, "findSource" to 8))
                    val adUnit = ad.adUnitId
                    // Here the exit is left to the callback passed in, so it does not run at this
                    // point.
                    AdTracker.showInterstitialAdWithCallback(ad, activity, 6, 8, adUnit, "SoundSelectPage_ids") {
                        activity.launchExit()
                    }
                } else {
                    activity.launchExit()
                }
            } else {
                activity.launchExit()
            }
        }
    }
}
