/*
 * Connects the platform's activity lifecycle to the shared state in SessionCounter.Session,
 * forwarding each event to the matching replaceable hook with the held session as receiver. The
 * list and counter updates are ordered so that each hook sees the activity counted or listed while
 * it runs.
 */
package fmp.xpap.fipnede.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityCallbacks(val session: SessionCounter.Session) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Added before the hook runs, so the hook finds this activity in the list.
        SessionCounter.Session.activities.add(activity)
        SessionCounter.Session.onCreatedCallback(session, activity, savedInstanceState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The hook runs before removal, so it can still find the activity in the list.
        SessionCounter.Session.onDestroyedCallback(session, activity)
        SessionCounter.Session.activities.remove(activity)
    }
    override fun onActivityPaused(activity: Activity) {
        SessionCounter.Session.onPausedCallback(session, activity)
    }
    override fun onActivityResumed(activity: Activity) {
        SessionCounter.Session.onResumedCallback(session, activity)
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
    override fun onActivityStarted(activity: Activity) {
        // Incremented before the hook, so count includes this activity; for example, the first
        // start shows 1.
        SessionCounter.Session.activityCount++
        SessionCounter.Session.onStartedCallback(session, activity)
    }
    override fun onActivityStopped(activity: Activity) {
        SessionCounter.Session.onStoppedCallback(session, activity)
        // Decremented after the hook, so the hook still sees this activity counted.
        SessionCounter.Session.activityCount--
    }
}
