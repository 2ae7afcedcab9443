/*
 * Finishes a native ad request on success: it puts the delivered NativeAd into the shared
 * AdmobResult, which was created with no ad, and resumes the waiting caller with it.
 */
package ads.nativead

import app.admob.model.AdmobResult
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class NativeAdLoadedHandler(
    private val loadedAd: AdmobResult,
    private val continuation: CancellableContinuation<AdmobResult>
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        loadedAd.ad = nativeAd

        continuation.resume(loadedAd)

    }
}
