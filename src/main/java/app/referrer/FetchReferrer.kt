/*
 * Suspends until the Play install referrer service returns the install referrer details, or null
 * on a failed setup or a disconnect. An analytics event is logged first. A client is then built
 * from the application context and connected. The listener callbacks resume the coroutine, and the
 * connection is closed on success, on failure or on cancellation.
 */
package app.referrer

import app.analytics.AnalyticsReporter
import app.context.AppContextHolder
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class FetchReferrer {
    suspend fun fetch(): ReferrerDetails? = suspendCancellableCoroutine { continuation ->

        AnalyticsReporter.logEvent("findmy_be", null)

        val builder = InstallReferrerClient.newBuilder(AppContextHolder.appContext)
        val referrerClient = builder.build()

        // Cancelling the coroutine closes the client connection.
        continuation.invokeOnCancellation {
            runCatching { referrerClient.endConnection() }
        }

        runCatching {
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
                        // resume is wrapped in runCatching because a second resume on an already
                        // resumed continuation throws.
                        runCatching { continuation.resume(null) }
                        runCatching { referrerClient.endConnection() }
                        return
                    }
                    val referrerDetails = referrerClient.installReferrer
                    runCatching { continuation.resume(referrerDetails) }
                    runCatching { referrerClient.endConnection() }
                }

                // A disconnect that comes after setup has already resumed makes this resume fail,
                // and that failure is swallowed.
                override fun onInstallReferrerServiceDisconnected() {
                    runCatching { continuation.resume(null) }
                }
            })
        }
    }
}
