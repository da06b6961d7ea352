/*
 * Builds a multimap from builder.a, grouping items that share a key. The key is the item's a
 * field, or an Ak1 of a and b when b is non-null. The first item for a key is stored on its own. A
 * second turns the entry into a list of both, and later items are appended to that list.
 */
package unnamed

class ScatterMultiMapBuilder(private val builder: fo2) : Function0<u42<Any, Any>> {

    override fun invoke(): u42<Any, Any> {
        val map = t42<Any, Any>(builder.a.size)
        val items = builder.a
        val count = items.size
        for (i in 0 until count) {
            val item = items[i]
            // The whole item, not one of its fields, is stored as the value.
            var value: Any = item
            // items with an object key are grouped under a joined key
            val key: Any = if (item.b != null) Ak1(item.a, item.b) else item.a
            val index = map.e(key)
            // A negative result from map.e marks the key as absent, and its bitwise inverse is the
            // slot to fill; for example, -4 gives slot 3.
            val absent = index < 0
            val existing = if (absent) null else map.c[index]
            if (existing != null) {
                value = if (existing is MutableList<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val list = existing as MutableList<Any>
                    list.add(value)
                    list
                } else {
                    mutableListOf(existing, value)
                }
            }
            if (absent) {
                val slot = index.inv()
                map.b[slot] = key
                map.c[slot] = value
            } else {
                map.c[index] = value
            }
        }
        return u42(map)
    }
}
