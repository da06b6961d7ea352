package unnamed

class IndexedItemLookup(
    val owner: NullFunction,
    val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Always returns null, but an out-of-range index still throws.
     */
    override fun invoke(index: Int): Any? {
        // The item is looked up, but no value is produced for it.
        items[index]
        return null
    }
}
