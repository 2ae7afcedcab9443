package fmp.xpap.fipnede.app

import app.analytics.AnalyticsReporter
import app.common2.AppStorage

object SessionTracker {
    // Logs a session event when more than 30 seconds have passed since the last one
    fun track(){
        val currentTimeMillis = System.currentTimeMillis()
        val savedTimeMillis = AppStorage.commonStore.decodeLong("lastSessionTime")
        // Strictly more than 30000 ms. The stored time only moves when an event is logged, so
        // calls inside the window never extend it.
        if(currentTimeMillis - savedTimeMillis > 30000L){
            AnalyticsReporter.logEventToTba("_SessionEvent", null)
            AppStorage.commonStore.encode("lastSessionTime", currentTimeMillis)
        }
    }
}
