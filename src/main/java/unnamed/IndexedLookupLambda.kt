package unnamed

/**
 * Looks up [id] in the given items; the middle argument is not used.
 */
object IndexedLookupLambda : (IndexedItems, Int, Int) -> Int {
    /**
     * mode is ignored; the result is exactly items.lookup(id).
     */
    override fun invoke(items: IndexedItems, mode: Int, id: Int): Int = items.lookup(id)
}
