/*
 * Records one loaded ad with its id and load time. Width and height are mutable extras that are
 * set after construction.
 */
package app.admob.model

import fmp.xpap.fipnede.admob.data.AdmobAdId

class AdmobResult(
    val adId: AdmobAdId,
    val loadedTime: Long,
    var ad: Any?
) {
    var width: Int? = null
    var height: Int? = null
    /**
     * Equality covers adId, loadedTime and ad but not width or height, so results that differ only
     * in size count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdmobResult) return false

        if (adId != other.adId) return false
        if (loadedTime != other.loadedTime) return false
        if (ad != other.ad) return false

        return true
    }

    override fun hashCode(): Int {
        var result = adId.hashCode()
        result = 31 * result + loadedTime.hashCode()
        // A null ad contributes 0 to the hash.
        result = 31 * result + (ad?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdmobResult(adId=$adId, loadedTime=$loadedTime, ad=$ad)"
    }
}
