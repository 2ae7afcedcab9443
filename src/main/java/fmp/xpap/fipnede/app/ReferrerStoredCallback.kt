package fmp.xpap.fipnede.app

/** Told whether the install referrer was already stored (true) or fetched just now (false). */
fun interface ReferrerStoredCallback {
    fun invoke(alreadyStored: Boolean)
}
