/*
 * Loads a native ad as a suspending call. One AdmobResult is created before the request and shared
 * by both callbacks: NativeAdLoadedHandler sets its ad and resumes with it, while NativeAdListener
 * resumes with an exception on failure and reports impressions and clicks on that same object.
 */
package ads.nativead

import android.content.Context
import app.admob.model.AdmobResult
import ads.loader.AdUnitLoader
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import fmp.xpap.fipnede.admob.data.AdmobAdId
import kotlinx.coroutines.suspendCancellableCoroutine

internal class NativeAdLoader : AdUnitLoader {

    override suspend fun loadAd(context: Context, id: AdmobAdId, onImpression: (AdmobResult) -> Unit, onClick: (AdmobResult) -> Unit): AdmobResult {

        return suspendCancellableCoroutine { continuation ->
            val loadedAd: AdmobResult = AdmobResult(id, System.currentTimeMillis(),null)

            AdLoader.Builder(context, id.id)
                .forNativeAd(NativeAdLoadedHandler(loadedAd, continuation))
                .withAdListener(NativeAdListener(continuation, onClick,loadedAd,onImpression))
                .build().loadAd(AdRequest.Builder().build())
        }
    }

    override fun canLoad(loadAdId: AdmobAdId): Boolean {
        return loadAdId.id.isNotEmpty()
    }

    // Pair supplier, assigned from outside before use
    companion object {
        /**
         * Because this is lateinit, reading it before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var pairSupplier: () -> Pair<Int,Int>
    }

    // Supplier that always returns (-1, -1)
    class DefaultPairSupplier : () -> Pair<Int,Int> {
        override fun invoke(): Pair<Int, Int> {
            return Pair(-1,-1)
        }
    }
}
