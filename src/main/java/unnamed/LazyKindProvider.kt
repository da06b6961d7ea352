package unnamed

/**
 * Kind 0 creates a [ChartStateListener] for the held chart state; any other kind
 * returns the index of the given key among the provided items, or -1 if absent.
 */
class LazyKindProvider(private val kind: Int, private val owner: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // p1 must be an AdapterEntry or the cast throws.
                val t = p1 as AdapterEntry
                return ChartStateListener(owner as ChartState)
            }
            else -> {
               val k = p1
               val items = (owner as ScrollSemanticsNode).itemsProvider() as ItemList
                val n = items.count()
                var i = 0
                // Linear search by equality; with three items and the key at index 1 it returns 1,
                // and -1 when absent.
                while (i < n && items.itemAt(i) != k) i++
                return i.takeIf { it < n } ?: -1
            }
        }
    }
}
