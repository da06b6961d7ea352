/*
 * Looks up an integer id in the cache: a hit is passed through mapper, and a miss yields a
 * PagingPlaceholderKey that carries the id.
 */
package unnamed

class CacheLookupFunction(private val mapper: Mapper, private val cache: Cache<Any>) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val itemId = (value as Number).toInt()
        val item = cache.get(itemId)
        return if (item == null) PagingPlaceholderKey(itemId) else mapper.invoke(item)
    }
}
