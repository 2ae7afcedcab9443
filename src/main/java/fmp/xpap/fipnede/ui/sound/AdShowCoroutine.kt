/*
 * Animates the apply progress toward the target in the activity's lastUpdate, then tries to show a
 * cached interstitial ad for the sound select page. The Animatable runs the animation, and the
 * float state mirrors each frame so the progress bar can read it. A shown ad gets a finish
 * callback. Any failure, including an empty cache or the paused flag, runs the finish task
 * directly.
 */
package fmp.xpap.fipnede.ui.sound

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import app.ads.placement.PageKeys
import app.ads2.AdTracker
import app.analytics.AnalyticsReporter
import app.sound.tasks.SoundSelectFinishCallback
import app.sound.tasks.SoundSelectFinishTask
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.launch

internal suspend fun AdShowCoroutine(soundSelectActivity: SoundSelectActivity, progress: Animatable<Float, AnimationVector1D>, state: MutableFloatState) {
    // Starting from the last drawn value lets a restarted effect continue the bar rather than jump
    // back. The animation then lasts lastUpdate.second times 1000 ms, so a value of 3 gives 3000
    // ms.
    progress.snapTo(state.floatValue)
    // progress
    progress.animateTo(
        targetValue = soundSelectActivity.lastUpdate.third,
        animationSpec = tween(
            soundSelectActivity.lastUpdate.second * 1000,
            easing = LinearEasing
        ),
        block = ProgressAnimationLambda(state, progress)
    )

    // try show ads
    // Every exception inside this block, including the two thrown on purpose, ends in the finish
    // task.
    try {
        if (!soundSelectActivity.pausedWhileLoading) {
            AnalyticsReporter.logEvent("findmy_bb", mapOf("find" to 6, "findSource" to 7))
            AdManager.get(PageKeys.soundSelectPage,true)?.let { admobResult ->
                // interstitial ad
                val interstitialAd = admobResult.ad
                if (interstitialAd is InterstitialAd) {
                    // ad show
                    AnalyticsReporter.logEvent("findmy_bc", mapOf("find" to 6, "findSource" to 7))
                    AdTracker.showInterstitialAdWithCallback(interstitialAd, soundSelectActivity, 6, 7, interstitialAd.adUnitId, "SoundSelectPage_ids",SoundSelectFinishCallback(soundSelectActivity))
                }
            } ?: run {
                throw IllegalStateException("No Ad Caches")
            }
        } else {
            // flag set: the ad is not shown
            throw IllegalStateException("Not Show")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        e.message
        // This is launched in the activity's lifecycle scope rather than the caller's, so the task
        // isn't cancelled along with the effect.
        soundSelectActivity.lifecycleScope.launch {
            SoundSelectFinishTask(soundSelectActivity).run()
        }
    }
}
