/*
 * Holds process-wide activity state in the companion object: a started-activity counter, a list of
 * created activities and lifecycle hooks that all default to no-ops.
 */
package fmp.xpap.fipnede.app

import android.app.Activity
import android.os.Bundle

interface SessionCounter {
    /**
     * The number of currently started activities.
     */
    val count: Int

    companion object Session : SessionCounter {
        var activityCount:Int = 0
        val activities = ArrayList<Activity>()
        override val count: Int
            get() {
                // Only ActivityCallbacks changes this value, on start and stop.
                return activityCount
            }


        var onCreatedCallback: SessionCounter.(Activity, Bundle?) -> Unit = { _, _ -> }
        var onStartedCallback: SessionCounter.(Activity) -> Unit = { }
        var onResumedCallback: SessionCounter.(Activity) -> Unit = { }

        /**
         * The paused and destroyed hooks are val, so they keep their no-op bodies.
         */
        val onPausedCallback: (SessionCounter, Activity) -> Unit = { _, _ -> }
        var onStoppedCallback: SessionCounter.(Activity) -> Unit = { }
        val onDestroyedCallback: (SessionCounter, Activity) -> Unit = { _, _ -> }
    }
}
