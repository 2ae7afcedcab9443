/*
 * Lets one object act as several callback types: a future resolver, an ad helper function, a
 * critical section, a remote-config fetch continuation and a paid-ad listener. It captures a
 * [kind] selector and two values, [target] and [argument]. Each override casts these values to
 * what its caller expects and forwards to them. Only execute and onPaidEvent branch on kind, and
 * any unlisted kind goes to their else branch.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.arch.core.util.Function
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.applovin.impl.ql
import com.applovin.impl.sdk.ad.AppLovinAdImpl
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import fmp.xpap.fipnede.ui.guide.GuideActivity
import fmp.xpap.fipnede.ui.native_.CommonHandleActivity
import home.HomeNativeAdHost
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import revenue.ApplicationDelegateProvider

/**
 * Shared callback object: [target] and [argument] are the captured values and
 * [kind] selects the behaviour of callbacks that serve more than one caller.
 */
public class SharedCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : CallbackToFutureAdapter.Resolver<Any?>, Function<ql, Any?>, SynchronizationGuard.CriticalSection<Any?>,
    Continuation<Any?, Any?>, OnPaidEventListener {

    /**
     * Connects a coroutine Deferred to a CallbackToFutureAdapter future: when the deferred
     * finishes, its value, cancellation or failure is passed to the completer. The argument
     * returned here serves as the adapter's debug tag.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val deferred = target as Deferred<Any?>
        deferred.invokeOnCompletion { cause ->
            if (cause == null) {
                // The cause is null only on normal completion, so getCompleted returns the value
                // here instead of throwing.
                completer.set(deferred.getCompleted())
            } else if (cause is CancellationException) {
                completer.setCancelled()
            } else {
                completer.setException(cause)
            }
        }
        return argument
    }

    override fun apply(input: ql): Any? {
        return AppLovinAdImpl.b(target as String?, argument as String?, input)
    }

    /**
     * Kind 2 hands the event list to uploader.c.d. Any other kind reads argument as a map from
     * String key to Int count and calls uploader.i.e once per entry with the count widened to
     * Long, reason INVALID_PAYLOD and the key. For example, {"x"=3} leads to e(3L, INVALID_PAYLOD,
     * "x").
     */
    override fun execute(): Any? {
        when (kind) {
            2 -> {
                val uploader = target as Uploader
                @Suppress("UNCHECKED_CAST")
                val events = argument as Iterable<PersistedEvent>
                uploader.c.d(events)
                return null
            }
            else -> {
                val uploader = target as Uploader
                // Each value must be an Int and each key a String, or the casts throw partway
                // through the loop.
                for (entry in (argument as Map<*, *>).entries) {
                    uploader.i.e(
                        (entry.value as Int).toLong(),
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        entry.key as String
                    )
                }
                return null
            }
        }
    }

    /**
     * Stores the fetch outcome in the metadata preferences while holding the lock object b, then
     * returns the original task so the chain continues with the same result. Success writes status
     * -1 and the captured Date in milliseconds. A throttled failure writes 2, any other failure
     * writes 1, and a failed task with no exception writes nothing.
     */
    override fun then(task: Task<Any?>): Any? {
        val handler = target as ConfigFetchHandler
        val fetchTime = argument as Date
        if (task.isSuccessful) {
            val metadataClient = handler.h
            synchronized(metadataClient.b) {
                metadataClient.a.edit().putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
            }
        } else {
            val exception = task.exception
            if (exception != null) {
                if (exception is FirebaseRemoteConfigFetchThrottledException) {
                    val metadataClient = handler.h
                    synchronized(metadataClient.b) {
                        metadataClient.a.edit().putInt("last_fetch_status", 2).apply()
                    }
                } else {
                    val metadataClient = handler.h
                    synchronized(metadataClient.b) {
                        metadataClient.a.edit().putInt("last_fetch_status", 1).apply()
                    }
                }
            }
        }
        return task
    }

    /**
     * Reports ad revenue with a page label chosen by kind: 5 for the guide page, 6 for the home
     * page, anything else for the common handle page. A missing ad id, adapter class name or
     * source name is sent as an empty string, never as null.
     */
    override fun onPaidEvent(adValue: AdValue) {
        when (kind) {
            5 -> {
                val activity = target as GuideActivity
                val ad = argument as NativeAd
                ApplicationDelegateProvider.reportAdRevenue(
                    adValue, activity.adId ?: "", "GuideNativePage_ids", "nna",
                    ad.responseInfo?.mediationAdapterClassName ?: "",
                    ad.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""
                )
            }
            6 -> {
                val host = target as HomeNativeAdHost
                val ad = argument as NativeAd
                // For kind 6 the ad id is read from the host's current adState rather than from an
                // activity field.
                ApplicationDelegateProvider.reportAdRevenue(adValue, host.adState().loadedAdId ?: "", "HomeNativePage_ids", "nna",
                    ad.responseInfo?.mediationAdapterClassName ?: "",
                    ad.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: "")
            }
            else -> {
                val activity = target as CommonHandleActivity
                val ad = argument as NativeAd
                ApplicationDelegateProvider.reportAdRevenue(
                    adValue,
                    activity.adId ?: "",
                    "CommonNativeMergeGuideNativePage_ids",
                    "nna",
                    ad.responseInfo?.mediationAdapterClassName ?: "",
                    ad.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""
                )
            }
        }
    }
}
