/*
 * Plays a progress animation on the main thread while an ad for the sound select page loads, all
 * under a five-second limit. The limited block waits for both child jobs, and the ad job cancels
 * the animation job once loading ends, but no sooner than two seconds. A last animation step then
 * resumes from the bar's current progress.
 */
package app.sound.tasks

import app.ads.AdManager
import app.ads.placement.PageKeys
import fmp.xpap.fipnede.ui.sound.SoundDetailActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.seconds

class SoundDetailTimeoutTask(
    private val activity: SoundDetailActivity
) {
    suspend fun run() {
        // If five seconds pass first, withTimeout throws and the last animation step is skipped.
        withTimeout(5.seconds) {
            val job = launch(Dispatchers.Main + CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
                SoundDetailActivity.startAnimation(activity, 5, 0)
                delay(4100L)
            }
            launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
                val adJob = AdManager.load(PageKeys.soundSelectPage)
                delay(2.seconds)
                adJob?.join()
                // Stop the first job once the ad job is done
                job.cancel()
            }
        }
        SoundDetailActivity.startAnimation(activity, 1, activity.binding.progressBar.progress)
    }
}
