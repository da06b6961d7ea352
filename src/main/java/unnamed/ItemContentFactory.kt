/*
 * Returns a new RenderContent built from the cache entry on each call.
 */
package unnamed

class ItemContentFactory(
    val cacheEntry: CacheEntry,
) : (AdapterEntry) -> Any {
    override fun invoke(entry: AdapterEntry): Any {
        val renderContent3 = RenderContent(cacheEntry)
        return renderContent3
    }
}
