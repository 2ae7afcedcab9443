/*
 * Reports ad revenue from AdMob paid events and shows full-screen ads only to resumed activities.
 * The show methods attach a paid-event listener that feeds reportAdRevenue. Under adMutex,
 * reportAdRevenue adds each value to a stored running total, sends per-impression events to
 * AnalyticsReporter and Adjust, fires threshold events through the three Facebook helpers, and
 * logs a Facebook purchase once the total is large enough. The click and impression helpers are
 * called from the full-screen callbacks to log analytics events and to clear the normal-user flags
 * on the tenth daily click.
 */
package app.ads2

import android.os.Bundle
import android.view.ViewParent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.analytics.AnalyticsReporter
import app.common.BaseActivity
import app.common2.AppStorage
import app.config.AdContentLoader
import app.context.AppContextHolder
import app.referrer.ReferrerCache
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustConfig
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.math.BigDecimal
import java.util.Currency
import java.util.LinkedHashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Prints the stack trace of any exception left uncaught by coroutines launched in mainScope, so
 * the failure is logged rather than passed to the thread's default handler.
 */
private class MainExceptionPrinter :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}

/**
 * Same stack-trace handling, installed in ioScope.
 */
private class IoExceptionPrinter :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}

object AdTracker {
    /**
     * Main-thread scope for reportAdRevenue; the SupervisorJob keeps one failed launch from
     * cancelling the scope, so later revenue events still run.
     */
    @JvmField
    val mainScope: CoroutineScope =
        CoroutineScope(Dispatchers.Main + SupervisorJob() + MainExceptionPrinter())

    /**
     * Background scope used by InterstitialCallback for the daily click and show counters.
     */
    @JvmField
    val ioScope: CoroutineScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob() + IoExceptionPrinter())

    /**
     * Runs reportAdRevenue bodies one at a time, so the read-add-write of purchaseValue3 and its
     * later reset do not interleave between two paid events.
     */
    @JvmField
    val adMutex = Mutex()

    /**
     * Returns at once after launching on mainScope; the reporting itself runs later, one event at
     * a time behind adMutex.
     */
    fun reportAdRevenue(
        adValue: AdValue,
        adUnitId: String,
        adUnitName: String,
        adFormat: String,
        adNetworkName: String,
        adSourceName: String
    ) {
        mainScope.launch {
            adMutex.withLock {
                val adStore = AppStorage.adStore
                // Adds this event's micros to the stored total; decodeLong is read again below, so
                // totalRevenue includes the value just written, e.g. a stored 4000 plus 7000 gives
                // 11000.
                adStore.encode(
                    "purchaseValue3",
                    adStore.decodeLong("purchaseValue3") + adValue.valueMicros
                )

                // Converts micros to currency units: 11000 becomes 0.011, which reaches the 0.01
                // report point, while 7000 (0.007) stays accumulated for later events.
                val totalRevenue = (adStore.decodeLong("purchaseValue3").toDouble()) / 1000000

                // Revenue of this impression alone, e.g. 250000 micros gives 0.25; it is used for
                // the per-event events, Adjust and the threshold checks.
                val revenue = adValue.valueMicros / 1000000.0
                val adEventParams = LinkedHashMap<String, Any?>()
                // Raw micros, not the converted value, go under breadth; the other entries carry
                // currency, network, unit and precision as passed in.
                adEventParams["breadth"] = adValue.valueMicros
                adEventParams["succeed"] = adValue.currencyCode
                adEventParams["farcical"] = adNetworkName
                adEventParams["detoxify"] = "admob"
                adEventParams["hoagy"] = adUnitId
                adEventParams["tuff"] = adUnitName
                adEventParams["draco"] = adFormat
                adEventParams["madman"] = adValue.precisionType.toString()

                AnalyticsReporter.logEventToTba("_AdEvent", adEventParams)

                val revenueParams = LinkedHashMap<String, Any?>()
                revenueParams["value"] = revenue
                revenueParams["currency"] = adValue.currencyCode
                revenueParams["precisionType"] = adValue.precisionType.toString()
                revenueParams["adNetwork"] = adNetworkName
                revenueParams["adFormat"] = adFormat

                AnalyticsReporter.logEventMap(
                    "Ad_Impression_revenue",
                    revenueParams
                )

                // Adjust receives this event's converted revenue, with adSourceName as its
                // network.
                val adRevenue = AdjustAdRevenue(AdjustConfig.AD_REVENUE_ADMOB)
                adRevenue.setRevenue(revenue, adValue.currencyCode)
                adRevenue.adRevenueNetwork = adSourceName
                Adjust.trackAdRevenue(adRevenue)

                // Each threshold has its own try, so a throw from one check, including from
                // adPvContent, does not skip the later ones. The checks compare this single
                // event's value, not the total, and a value that reaches several thresholds fires
                // each of their events.
                try {
                    try {
                        // The thresholds come from adPvContent; e.g. with ecpm05 and ecpm10 at
                        // most 0.25 and ecpm15 above it, a 0.25 event fires only the first two.
                        if (revenue >= AdContentLoader.adPvContent.ecpm05) {
                            AnalyticsReporter.logEventMap(
                                "myphone_05",
                                null
                            )
                            logAddToCart()
                        }
                    } catch (tr: Throwable) {
                    }

                    try {
                        if (revenue >= AdContentLoader.adPvContent.ecpm10) {
                            AnalyticsReporter.logEventMap(
                                "myphone_10",
                                null
                            )
                            logAddToWishlist()
                        }
                    } catch (tr2: Throwable) {
                    }

                    try {
                        if (revenue >= AdContentLoader.adPvContent.ecpm15) {
                            AnalyticsReporter.logEventMap(
                                "myphone_15",
                                null
                            )
                            logInitiatedCheckout()
                        }
                    } catch (tr3: Throwable) {
                    }
                } catch (tr4: Throwable) {
                }

                // The accumulated revenue is reported once it reaches 0.01 and then reset
                if (totalRevenue >= 0.01) {
                    // This event carries the accumulated value rather than this event's, tagged
                    // with the current event's currency code.
                    val totalRevenueParams = LinkedHashMap<String, Any?>()
                    totalRevenueParams["value"] = totalRevenue
                    totalRevenueParams["currency"] = adValue.currencyCode

                    AnalyticsReporter.logEventMap("Total_Ads_Revenue_001", totalRevenueParams)

                    try {
                        val facebookLogger =
                            AppEventsLogger.newLogger(AppContextHolder.appContext)
                        val amount = BigDecimal(totalRevenue)
                        // Currency.getInstance throws for an unknown code; the outer catch then
                        // skips the purchase log, but the reset below still runs.
                        val currency = Currency.getInstance(adValue.currencyCode)
                        if (!CrashShieldHandler.isObjectCrashing(facebookLogger)) {
                            try {
                                if (!CrashShieldHandler.isObjectCrashing(facebookLogger)) {
                                    try {
                                        // The purchase amount is the accumulated total, so several
                                        // small impressions reach Facebook as one purchase.
                                        facebookLogger.logPurchase(
                                            amount,
                                            currency,
                                            null,
                                        )
                                    } catch (th: Throwable) {
                                        CrashShieldHandler.handleThrowable(th, facebookLogger)
                                    }
                                }
                            } catch (th2: Throwable) {
                                CrashShieldHandler.handleThrowable(th2, facebookLogger)
                            }
                        }
                    } catch (th3: Throwable) {
                    }
                    // Runs whether or not the Facebook call succeeded; the next event starts a new
                    // total from zero.
                    AppStorage.adStore.encode("purchaseValue3", 0L)
                }
            }
        }
    }

    /**
     * Shows the ad only when launchActivity is at least RESUMED. Otherwise the ad is not shown, no
     * listeners are set and the callback gets "no resume lifecycle!". Paid events are reported
     * with the fixed unit name LoadingPage_ids_new and the format oop.
     */
    fun showAppOpenAd(ad: AppOpenAd,
        launchActivity: FragmentActivity,
        adId: String,
        resultCallback: ((String) -> Unit)?
    ): Unit = with(ad) {
        val currentState = launchActivity.lifecycle.currentState
        if (currentState >= Lifecycle.State.RESUMED) {
            onPaidEventListener =
                OnPaidEventListener { adValue ->
                    val adSourceName = responseInfo.loadedAdapterResponseInfo?.adSourceName ?: ""
                    reportAdRevenue(adValue, adId, "LoadingPage_ids_new", "oop", adSourceName, adSourceName)
                }
            fullScreenContentCallback = AdFullScreenCallback(resultCallback)
            show(launchActivity)
        } else {
            resultCallback?.invoke("no resume lifecycle!")
        }
    }

    /**
     * Uses the same resume check as showAppOpenAd; the caller's slotId and adName label the
     * revenue with format ii, and InterstitialCallback handles clicks, impressions and closing.
     */
    fun showInterstitialAdWithCallback(ad: InterstitialAd,
        activity: FragmentActivity,
        source: Int,
        groupId: Int,
        slotId: String,
        adName: String,
        resultCallback: ((String) -> Unit)?
    ): Unit = with(ad) {
        if (activity.lifecycle.currentState >= Lifecycle.State.RESUMED) {
            onPaidEventListener =
                OnPaidEventListener { adValue ->
                    val adSourceName =
                        responseInfo.loadedAdapterResponseInfo?.adSourceName ?: ""
                    reportAdRevenue(adValue, slotId, adName, "ii", adSourceName, adSourceName)
                }
            fullScreenContentCallback =
                InterstitialCallback(source, groupId, resultCallback)
            show(activity)
        } else {
            resultCallback?.invoke("no resume lifecycle!")
        }
    }

    /**
     * Passes a null callback, so dismissal and failure are not reported back to the caller.
     */
    fun showInterstitialAd(
        interstitialAd: InterstitialAd,
        baseActivity: BaseActivity,
        source: Int,
        groupId: Int,
        slotId: String,
        adName: String
    ) {
        showInterstitialAdWithCallback(interstitialAd,
            baseActivity,
            source,
            groupId,
            slotId,
            adName,
            null
        )
    }

    /**
     * Logs the Facebook add-to-cart standard event with a fixed value of 0.01 and USD parameters,
     * whatever the actual revenue, then a custom ad_ecpm_05 event.
     */
    fun logAddToCart() {
        val params = Bundle()

        params.putString("fb_currency", "USD")
        params.putString("fb_content_type", "product-05")
        params.putString("fb_content_id", "product-ecpm-05")

        val facebookLogger = AppEventsLogger.newLogger(AppContextHolder.appContext)
        // Only this first event is wrapped by the crash-shield check; the custom event below is
        // sent on a new logger without it.
        if (!CrashShieldHandler.isObjectCrashing(facebookLogger)) {
            try {
                facebookLogger.logEvent(
                    "fb_mobile_add_to_cart",
                    0.01,
                    params,
                )
            } catch (th: Throwable) {
                CrashShieldHandler.handleThrowable(th, facebookLogger)
            }
        }
        AppEventsLogger.newLogger(AppContextHolder.appContext).logEvent("ad_ecpm_05")
    }

    /**
     * Follows the same pattern as logAddToCart for the second threshold: add-to-wishlist plus
     * ad_ecpm_10.
     */
    fun logAddToWishlist() {
        val params = Bundle()
        params.putString("fb_currency", "USD")
        params.putString("fb_content_type", "product-10")
        params.putString("fb_content_id", "product-ecpm-10")

        val facebookLogger = AppEventsLogger.newLogger(AppContextHolder.appContext)
        if (!CrashShieldHandler.isObjectCrashing(facebookLogger)) {
            try {
                facebookLogger.logEvent(
                    "fb_mobile_add_to_wishlist",
                    0.01,
                    params,
                )
            } catch (th: Throwable) {
                CrashShieldHandler.handleThrowable(th, facebookLogger)
            }
        }
        AppEventsLogger.newLogger(AppContextHolder.appContext).logEvent("ad_ecpm_10")
    }

    /**
     * Third threshold: initiated-checkout plus ad_ecpm_15, with the same fixed 0.01 value.
     */
    fun logInitiatedCheckout() {
        val params = Bundle()
        params.putString("fb_currency", "USD")
        params.putString("fb_content_type", "product-15")
        params.putString("fb_content_id", "product-ecpm-15")

        val facebookLogger = AppEventsLogger.newLogger(AppContextHolder.appContext)
        if (!CrashShieldHandler.isObjectCrashing(facebookLogger)) {
            try {
                facebookLogger.logEvent(
                    "fb_mobile_initiated_checkout",
                    0.01,
                    params,
                )
            } catch (th: Throwable) {
                CrashShieldHandler.handleThrowable(th, facebookLogger)
            }
        }

        AppEventsLogger.newLogger(AppContextHolder.appContext).logEvent("ad_ecpm_15")
    }

    /**
     * Walks up the parent chain and returns the first ancestor whose class simple name is
     * AndroidComposeView, or null once a null parent is reached; recursion depth equals the number
     * of ancestors checked.
     */
    fun findComposeParent(view: ViewParent?): ViewParent? {
        return when {
            view == null -> null
            view.javaClass.simpleName == "AndroidComposeView" -> view
            else -> findComposeParent(view.parent)
        }
    }

    /**
     * Records an impression, with the caller's source and group ids sent as find and findSource.
     */
    fun logAdImpression(source: Int, groupId: Int) {
        AnalyticsReporter.logEvent(
            "findmy_bd", mapOf(
                "find" to source,
                "findSource" to groupId
            )
        )
    }

    /**
     * Overwrites lastAdClickTime with the current time on every call.
     */
    fun logAdClick(source: Int) {
        ReferrerCache.lastAdClickTime = System.currentTimeMillis()

        // Uses equality, not >=, so the flags and findmy_sss fire only on the click that makes the
        // count 10; InterstitialCallback increments before calling, so that is the tenth click
        // counted today.
        if (AppStorage.getTodayClickCount() == 10) {
            val commonStore = AppStorage.commonStore
            // Both flags default to true when unset and are written only while still true, so
            // later calls leave them false.
            if (commonStore.decodeBool("isNormalUser", true)) {
                commonStore.encode("isNormalUser", false)
            }

            if (commonStore.decodeBool("isNormalUserByA", true)) {
                commonStore.encode("isNormalUserByA", false)
            }

            AnalyticsReporter.logEvent(
                "findmy_sss", mapOf(
                    "find" to "6",
                    "findtime" to true
                )
            )
        }

        // Every click, including the tenth, is logged with its source.
        AnalyticsReporter.logEvent(
            "findmy_dj", mapOf(
                "find" to source
            )
        )
    }
}
