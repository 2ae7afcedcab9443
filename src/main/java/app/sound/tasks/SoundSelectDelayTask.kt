/*
 * Drives the sound-select page's loading phase by running two child coroutines inside a
 * five-second timeout: a main-thread progress timer and a canceller that waits on the page's ad
 * load. Once both end, it sets the activity's lastUpdate and pausedWhileLoading.
 */
package app.sound.tasks

import androidx.lifecycle.Lifecycle
import app.ads.AdManager
import app.ads.placement.PageKeys
import fmp.xpap.fipnede.ui.sound.SoundSelectActivity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class SoundSelectDelayTask(private val activity: SoundSelectActivity) {
    suspend fun run() {
        // withTimeout waits for both launched children. If the ad job finishes at 3 s, the 4.2 s
        // progress task is cancelled at 3 s. If the ad job is still running at 5 s, this throws
        // TimeoutCancellationException and the lines below are skipped.
        withTimeout(5.seconds) {
            SoundSelectLaunchTask(activity).launch(this) // must finish within 5 seconds
        }
        activity.lastUpdate = Triple(System.currentTimeMillis(), 1, 1f) // time
        // True when the activity is below RESUMED, for example stopped, at the moment loading
        // ends.
        activity.pausedWhileLoading = !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    class SoundSelectLaunchTask(private val activity: SoundSelectActivity) {
        fun launch(scope: CoroutineScope): Job {
            val progressJob = scope.launch(Dispatchers.Main + StackTracePrinter(CoroutineExceptionHandler)) {
                SoundTimestampDelayTask(activity).run()
            }
            return scope.launch(StackTracePrinter(CoroutineExceptionHandler)) {
                DelayedJobCancelTask(progressJob).run()
            }
        }

        /**
         * Keeps progressJob running at least 2 seconds, then until the page's ad job ends; with no ad
         * job it cancels right after the delay.
         */
        class DelayedJobCancelTask(private val progressJob: Job) {
            suspend fun run() {
                val loadAdJob = AdManager.load(PageKeys.soundSelectPage)
                delay(2.seconds)
                loadAdJob?.join()
                progressJob.cancel()
            }
        }
        /**
         * Context element registered under the CoroutineExceptionHandler key that prints each
         * exception passed to it.
         */
        class StackTracePrinter(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.printStackTrace()
            }
        }

        class SoundTimestampDelayTask(private val activity: SoundSelectActivity) {
            suspend fun run() {
                activity.lastUpdate = Triple(System.currentTimeMillis(), 5, 1f) // time
                // Ends the progress job at 4.2 s unless DelayedJobCancelTask cancels it first.
                delay(4200)
            }
        }

    }

}
