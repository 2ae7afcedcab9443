/*
 * Runs the progress animation while the sound select page ad loads, under a five-second limit,
 * then starts a final animation from where the bar stopped.
 */
package app.vibrate

import app.ads.AdManager
import app.ads.placement.PageKeys
import fmp.xpap.fipnede.ui.vibrate.VibrateApplyActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds

// Plays the progress animation while the ad loads, waiting at most five seconds.
suspend fun progressDelayTask(activity: VibrateApplyActivity) {
    // The block ends when both children end: a 3-second load cancels the animation job at 3
    // seconds, and past 5 seconds the timeout cancels both.
    withTimeoutOrNull(5.seconds) {
        val progressJob = launch(
            Dispatchers.Main + object :
                AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
                CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    exception.printStackTrace()
                }
            }
        ) {
            VibrateApplyActivity.startProgressAnimation(activity, 5, 0)
            // Keeps this job alive for 4.1 seconds unless the load job cancels it sooner.
            delay(4100)
        }

        launch(
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
                CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    exception.printStackTrace()
                }
            }
        ) {
            val loadJob = AdManager.load(PageKeys.soundSelectPage)
            // Waits at least two seconds even when no load job is returned.
            delay(2.seconds)
            loadJob?.join()
            progressJob.cancel()
        }
    }
    // Runs whether the block finished or timed out, starting from the bar's current progress.
    VibrateApplyActivity.startProgressAnimation(
        activity,
        1,
        activity.binding.progressBar.progress
    )
}
