package unnamed

class ItemGetterLambda(private val items: List<*>) : (Int) -> Any? {
    // Reads the item at the index but yields no value
    override operator fun invoke(index: Int): Any? {
        // An out-of-range index still throws, even though the result is dropped.
        items[index]
        return null
    }
}
