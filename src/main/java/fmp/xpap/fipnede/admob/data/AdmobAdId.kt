/*
 * Holds one ad unit id with an integer sort key and an optional type code.
 */
package fmp.xpap.fipnede.admob.data

data class AdmobAdId(
    val id: String,
    val sortKey: Int,
    val type: String?
) {
    companion object {
        const val TYPE_INTERSTITIAL = "ii"
        const val TYPE_NATIVE = "nna"
        const val TYPE_OPEN = "oop"
    }
}
