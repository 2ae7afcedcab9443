/*
 * Logs the analytics event "findmy_sg" with no parameters each time the observed lifecycle owner
 * reaches ON_RESUME, and ignores every other lifecycle event.
 */
package app.alert;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.analytics.AnalyticsReporter;

public final class ResumeLogObserver implements LifecycleEventObserver {
    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            AnalyticsReporter.logEvent("findmy_sg", null);
        }
    }
}
