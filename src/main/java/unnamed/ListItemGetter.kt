package unnamed

// Reads the entry at the given index and always yields null.
class ListItemGetter(val items: ArrayList<Any?>) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        // p1 must be a Number; an index outside the list throws.
        items[(p1 as Number).toInt()]
        return null
    }
}
