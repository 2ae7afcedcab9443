/*
 * Completes the coroutine suspended in AdmobAdLoader.loadAd from the ad SDK's load callbacks,
 * turning success into an AdmobResult and failure into an exception the caller receives.
 */
package app.ads.admob

import app.admob.model.AdmobResult
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import fmp.xpap.fipnede.admob.data.AdmobAdId
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class AppOpenAdLoadListener(private val continuation: CancellableContinuation<AdmobResult>,private val adId:AdmobAdId) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        // The suspended caller gets an IllegalStateException that carries the SDK error message.
        continuation.resumeWithException(IllegalStateException(error.message))
    }
    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        // The result stores the load time in epoch milliseconds next to the id and the ad.
        continuation.resume(AdmobResult(adId,System.currentTimeMillis(),ad))
    }
}
