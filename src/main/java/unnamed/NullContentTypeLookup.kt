package unnamed

class NullContentTypeLookup(val owner: NullLambda2, val items: List<Any?>) : (Int) -> Any? {
    /**
     * An index outside items still throws IndexOutOfBoundsException; otherwise the result is
     * always null.
     */
    override fun invoke(index: Int): Any? {
        // Touches the item at the index but supplies no value for it
        items[index]
        return null
    }
}
