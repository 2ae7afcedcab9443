package fmp.xpap.fipnede.app

/** Told whether the install referrer was already stored (true) or fetched just now (false). */
fun interface NoopBooleanBlock {
    fun invoke(alreadyStored: Boolean)
}
