/*
 * Contract for per-format ad loaders: canLoad screens an id, and loadAd suspends until that
 * format's ad arrives or fails.
 */
package ads.loader

import android.content.Context
import app.admob.model.AdmobResult
import fmp.xpap.fipnede.admob.data.AdmobAdId

internal interface AdUnitLoader {

    suspend fun loadAd(context: Context, id: AdmobAdId, onImpression: (AdmobResult) -> Unit, onClick: (AdmobResult) -> Unit): AdmobResult

    fun canLoad(loadAdId:AdmobAdId) :Boolean
}
