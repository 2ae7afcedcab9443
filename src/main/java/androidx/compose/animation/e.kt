package androidx.compose.animation

import app.analytics.ClickTracker

/** The app's one-parameter event helper under the name the calls use; see [ClickTracker.track]. */
object e {
    @JvmStatic
    fun h(key: String, value: Int, eventName: String) = ClickTracker.track(key, value, eventName)
}
