package app.analytics

/** Logs a one-parameter event, e.g. track("find", 3, "findmy_ak") → findmy_ak {find: 3}. */
object ClickTracker {
    @JvmStatic
    fun track(key: String, value: Int, eventName: String) {
        AnalyticsReporter.logEvent(eventName, mapOf(key to value))
    }
}
