/*
 * Runs the splash startup as two coroutines launched together. One animates the progress bar in
 * two stages on the main thread. The other loads the loading-page ad, waits at least 1.4 s and for
 * the load to finish, then sets adLoaded and cancels the animation. Both print uncaught errors
 * through StackTraceHandler.
 */
package splash

import app.ads.AdManager
import app.ads.placement.PageKeys
import fmp.xpap.fipnede.ui.splash.LaunchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

internal class LaunchSequence(private val activity: LaunchActivity) {
    /**
     * Returns the ad coroutine's Job, since it is the last expression in run.
     */
    fun CoroutineScope.start(): Job = run {
        val progressJob = launch(
            context = Dispatchers.Main + StackTraceHandler(),
        ) {
            activity.animateProgress(2, 0, 55)
            delay(2210L)

            activity.animateProgress(7, 55, 100)
            delay(7240L)
        }

        launch(
            context = StackTraceHandler(),
        ) {
            val adJob = AdManager.load(PageKeys.loadingPage)
            delay(1.4.seconds)
            // A null adJob leaves only the 1.4 s minimum wait.
            adJob?.join()

            activity.adLoaded = true
            // Cancelling cuts the animation short, unless its 2210 + 7240 = 9450 ms has already
            // elapsed.
            progressJob.cancel()
        }
    }
}
