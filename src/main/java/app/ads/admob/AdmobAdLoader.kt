/*
 * Loads an app-open ad for an AdmobAdId by turning the callback-based AppOpenAd.load into a
 * suspending call, which resumes with a result or an error from AppOpenAdLoadListener.
 */
package app.ads.admob

import android.content.Context
import ads.loader.AdUnitLoader
import app.admob.model.AdmobResult
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import fmp.xpap.fipnede.admob.data.AdmobAdId
import kotlinx.coroutines.suspendCancellableCoroutine

internal class AdmobAdLoader : AdUnitLoader {
    override suspend fun loadAd(
        context: Context,
        id: AdmobAdId,
        onImpression: (AdmobResult) -> Unit,
        onClick: (AdmobResult) -> Unit
    ): AdmobResult {
        return suspendCancellableCoroutine { continuation ->
            AppOpenAd.load(context, id.id, AdRequest.Builder().build(), AppOpenAdLoadListener(continuation,id))
        }
    }
    override fun canLoad(loadAdId: AdmobAdId): Boolean {
        // Only a positive sortKey passes, so 0 or any negative value returns false.
        return loadAdId.sortKey > 0
    }
}
