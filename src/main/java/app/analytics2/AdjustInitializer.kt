/*
 * Sets up Adjust at startup: it builds a production configuration, tags sessions with the stored
 * distinct id, starts the SDK and then hooks activity lifecycle events to it.
 */
package app.analytics2

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import app.common2.DistinctIdStore
import fmp.xpap.fipnede.app.BaseFApplication

object AdjustInitializer {

    suspend fun initAdjust(application: BaseFApplication) {
        val customerUserId: String = DistinctIdStore.getDistinctId(application)
        val adjustConfig = AdjustConfig(application, "YOUR_ADJUST_APP_TOKEN", "production").apply {
            setDelayStart(5.5)
            setSendInBackground(true)
            setLogLevel(LogLevel.SUPRESS)
        }
        Adjust.addSessionCallbackParameter("customer_user_id", customerUserId)
        Adjust.onCreate(adjustConfig)
        // This is registered after onCreate, so Adjust only hears resume and pause events for
        // activities resumed from this point on.
        application.registerActivityLifecycleCallbacks(AdjustActivityCallbacks())
    }
}
