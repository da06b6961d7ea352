package unnamed

object CacheLookupUtils {

    val lazyNull: Lazy2<Any?> = ComposeRuntime.createLazy {
        null
    }

    /**
     * Returns whether the predicate's map contains [itemId]; false when there is no map.
     */
    fun isItemCached(predicate: LongFilterPredicate, itemId: Long): Boolean {
        // A predicate without a scatter map never reports an item as cached.
        val map = predicate.scatterMap() ?: return false
        return map.containsKey(itemId)
    }
}
