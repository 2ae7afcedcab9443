/*
 * Supplier that builds a new, empty PageCache on every invoke.
 */
package app.ads

class CacheFactory : () -> PageCache {
    companion object {
        val instance = CacheFactory()
    }

    override fun invoke(): PageCache = PageCache()
}
