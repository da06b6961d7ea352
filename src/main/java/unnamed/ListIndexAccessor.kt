package unnamed

class ListIndexAccessor(private val list: List<*>) : (Int) -> Any? {
    /**
     * An out-of-range index throws from the list read. Otherwise the result is always null.
     */
    override fun invoke(index: Int): Any? {
        // The element is read but not returned
        this.list[index]
        return null
    }
}
