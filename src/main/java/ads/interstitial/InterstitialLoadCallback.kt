/*
 * Connects the interstitial load callbacks to a suspended caller: success resumes the continuation
 * with an AdmobResult, and failure resumes it with an exception.
 */
package ads.interstitial

import app.admob.model.AdmobResult
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import fmp.xpap.fipnede.admob.data.AdmobAdId
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class InterstitialLoadCallback(
    private val continuation: CancellableContinuation<AdmobResult>,
    private val adId: AdmobAdId
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        super.onAdLoaded(interstitialAd)
        // The timestamp is taken when the ad arrives, not when the request began, and the
        // interstitial is stored as the result's ad.
        AdmobResult(adId, System.currentTimeMillis(), interstitialAd).let { continuation.resume(it) }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        // The SDK error becomes an IllegalStateException that carries its message, so the
        // suspended loadAd call throws it.
        IllegalStateException(adError.message).let {
            continuation.resumeWithException(
                it
            )
        }
    }

}
