/*
 * Holds loaded ad results per request in a concurrent map, optionally pruning stale entries on
 * read.
 */
package app.ads

import app.admob.model.AdmobRequest
import app.admob.model.AdmobResult
import app.config.AdContentLoader
import java.util.concurrent.ConcurrentHashMap

class PageCache {
    val cache = ConcurrentHashMap<AdmobRequest, MutableList<AdmobResult>>()

    fun entriesFor(loadRequest: AdmobRequest, purgeExpired: Boolean): List<AdmobResult> {
        if (purgeExpired) {
            val now = System.currentTimeMillis()
            // Drop entries older than the configured timeout (in minutes) for their ad type
            cache[loadRequest]?.removeIf {
                val outTime = when (it.adId.type) {
                    "nna" -> AdContentLoader.wholeContent.adNativeOutTime
                    "oop" -> AdContentLoader.wholeContent.adOpenerOutTime
                    else -> AdContentLoader.wholeContent.adInterstitialOutTime
                }
                // Timeouts are minutes, so an outTime of 30 drops results loaded more than
                // 1,800,000 ms ago.
                now - it.loadedTime > 60_000L * outTime
            }
        }
        // Missing keys get an empty list stored, so callers receive the map's own list, not a
        // copy.
        return cache.getOrPut(loadRequest) {
            mutableListOf()
        }
    }

    fun evict(request: AdmobRequest) {
        cache.remove(request)
    }
}
