/*
 * When the progress animator ends, this clears the activity's progressAnimator reference and
 * finishes the apply flow only if the animated value reached at least 99. If the activity is at
 * least resumed, it first asks AdManager for the sound-select placement. When that yields an
 * InterstitialAd, it shows the ad and runs onApplySuccess in the show callback. In every other
 * case onApplySuccess runs at once, and values below 99 do nothing further.
 */
package flashlight.apply

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.lifecycle.Lifecycle
import app.ads.AdManager
import app.ads.placement.PageKeys
import app.ads2.AdTracker
import app.analytics.AnalyticsReporter
import com.google.android.gms.ads.interstitial.InterstitialAd
import fmp.xpap.fipnede.ui.flashlight.FlashlightApplyActivity

/**
 * 进度条动画结束监听
 */
class AnimationEndListener(
    private val activity: FlashlightApplyActivity,
    private val animator: ValueAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // 置空动画对象
        activity.progressAnimator = null

        // The value comes from the constructor's animator, not the animation argument, and the
        // cast assumes an int animator.
        val progress = animator.animatedValue as Int
        // A value of 98 stops here, while 99 or 100 proceeds; a cancelled animator also reaches
        // onAnimationEnd.
        if (progress >= 99) {
            if (activity.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                AnalyticsReporter.logEvent("findmy_bb", mapOf("find" to 6, "findSource" to 9))
                // Activity在前台才显示插页广告
                val result = AdManager.get(PageKeys.soundSelectPage, true)
                // The safe cast gives null when the result is null or holds another ad type, which
                // leads to the else branch.
                val interstitialAd = result?.ad as? InterstitialAd
                if (interstitialAd != null) {
                    AnalyticsReporter.logEvent("findmy_bc", mapOf("find" to 6, "findSource" to 9))
                    AdTracker.showInterstitialAdWithCallback(interstitialAd, activity, 6, 9, interstitialAd.adUnitId, "SoundSelectPage_ids") {
                        activity.onApplySuccess()
                    }
                } else {
                    activity.onApplySuccess()
                }
            } else {
                // Activity不在前台直接应用成功
                activity.onApplySuccess()
            }
        }

    }
}
