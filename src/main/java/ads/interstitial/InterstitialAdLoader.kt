/*
 * Loads an interstitial ad as a suspending call: InterstitialAd.load starts inside a cancellable
 * coroutine, and InterstitialLoadCallback resumes that coroutine with the loaded ad or an
 * exception.
 */
package ads.interstitial

import android.content.Context
import app.admob.model.AdmobResult
import ads.loader.AdUnitLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import fmp.xpap.fipnede.admob.data.AdmobAdId
import kotlinx.coroutines.suspendCancellableCoroutine

internal class InterstitialAdLoader : AdUnitLoader {

    override suspend fun loadAd(context: Context, id: AdmobAdId, onImpression: (AdmobResult) -> Unit, onClick: (AdmobResult) -> Unit): AdmobResult {
        return suspendCancellableCoroutine { continuation ->

            InterstitialAd.load(
                context,
                id.id,
                AdRequest.Builder().build(),
                InterstitialLoadCallback(continuation, id))
        }
    }

    /**
     * Accepts only ids whose sortKey is above zero, so 0 or any negative value returns false.
     */
    override fun canLoad(loadAdId: AdmobAdId): Boolean {
        return loadAdId.sortKey>0
    }


}
