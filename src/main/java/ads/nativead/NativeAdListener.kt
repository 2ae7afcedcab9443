/*
 * Handles lifecycle events for one native ad request and shares the continuation and AdmobResult
 * with NativeAdLoadedHandler. It resumes the caller only when loading fails; otherwise it counts
 * impressions and clicks in AppStorage.
 */
package ads.nativead

import app.admob.model.AdmobResult
import app.common2.AppStorage
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class NativeAdListener(
    private val continuation: CancellableContinuation<AdmobResult>,
    private val onClick: (AdmobResult) -> Unit,
    private val loadedAd: AdmobResult,
    private val onImpression: (AdmobResult) -> Unit
) : AdListener () {

    override fun onAdImpression() {
        super.onAdImpression()
        onImpression(loadedAd)

        // Each impression adds one to the day's show count, after the caller's onImpression has
        // run.
        AppStorage.setTodayShowCount(AppStorage.getTodayShowCount() + 1)
        AppStorage.getTodayShowCount()

    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        IllegalStateException(loadAdError.message).let { continuation.resumeWithException(it) }

    }

    override fun onAdClosed() {
        super.onAdClosed()
    }

    override fun onAdClicked() {
        super.onAdClicked()
        // The click count is raised before onClick runs, so a read inside onClick already gets the
        // new total.
        AppStorage.setTodayClickCount(AppStorage.getTodayClickCount() + 1)
        onClick(loadedAd)
        (AppStorage.getTodayClickCount())

    }
}
