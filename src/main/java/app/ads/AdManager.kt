package app.ads

import ads.interstitial.InterstitialAdLoader
import ads.loader.AdUnitLoader
import ads.nativead.NativeAdLoader
import app.admob.model.AdmobRequest
import app.admob.model.AdmobResult
import app.ads.admob.AdmobAdLoader
import app.ads.placement.PageSpec
import app.common2.AppStorage
import app.config.AdContentLoader
import app.context.AppContextHolder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The one place that loads a page's ad (ids from AdContentLoader, tried in order, each by the
 * loader of its type) into the PageCache and hands cached results out. Nothing is loaded or
 * handed out once today's shows or clicks reach the configured daily caps.
 */
object AdManager {
    private val cache: PageCache by lazy(CacheFactory.instance)
    private val scope = CoroutineScope(
        Dispatchers.Main + SupervisorJob() + CoroutineExceptionHandler { _, e -> e.printStackTrace() }
    )
    private val jobs = ConcurrentHashMap<AdmobRequest, Job>()
    private val loaders: Map<String, AdUnitLoader> = mapOf(
        "oop" to AdmobAdLoader(),
        "ii" to InterstitialAdLoader(),
        "nna" to NativeAdLoader()
    )

    /** Starts loading the page's ad unless a fresh one is cached or a load is in flight; returns the in-flight Job (null when nothing was started). */
    fun load(spec: PageSpec): Job? {
        val request = spec.createRequest()
        jobs[request]?.takeIf { it.isActive }?.let { return it }
        if (overDailyCap() || cache.entriesFor(request, true).isNotEmpty()) return null
        val job = scope.launch {
            for (id in request.adIds) {
                val loader = loaders[id.type] ?: continue
                if (!loader.canLoad(id)) continue
                val result = try {
                    loader.loadAd(AppContextHolder.appContext, id, AdImpressionCallback(spec), AdClickCallback(spec))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                    continue
                }
                cache.cache.getOrPut(request) { mutableListOf() }.add(result)
                break
            }
        }
        jobs[request] = job
        job.invokeOnCompletion { jobs.remove(request, job) }
        return job
    }

    /** The page's cached result, expired entries dropped first (PageCache.entriesFor(req, true)); consume = true takes it out of the cache. */
    fun get(spec: PageSpec, consume: Boolean): AdmobResult? {
        if (overDailyCap()) return null
        val entries = cache.entriesFor(spec.createRequest(), true) as MutableList<AdmobResult>
        val result = entries.firstOrNull() ?: return null
        if (consume) entries.remove(result)
        return result
    }

    private fun overDailyCap(): Boolean {
        val content = AdContentLoader.wholeContent
        return AppStorage.getTodayShowCount() >= content.adMaxShowCount ||
            AppStorage.getTodayClickCount() >= content.adMaxClickCount
    }
}
