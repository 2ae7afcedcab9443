/*
 * Holds a tag and a list of ad ids to request, and compares and hashes by the tag alone.
 */
package app.admob.model

import fmp.xpap.fipnede.admob.data.AdmobAdId

class AdmobRequest(
    val tag: String,
    val adIds: List<AdmobAdId>
) {
    /**
     * Two requests with the same tag are equal even when their adIds differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AdmobRequest
        if (tag != other.tag) return false
        return true
    }

    override fun hashCode(): Int = tag.hashCode()

    override fun toString(): String {
        return "AdmobRequest(tag=$tag, adIds=$adIds)"
    }
}
