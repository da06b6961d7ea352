/*
 * Iterates a backing map's values; next returns the current entry's value before advancing,
 * throwing when none exists.
 */
package unnamed

class ValueIterator2<K, V>(map: BackingMap<K, V>, iterator: Iterator<Map.Entry<K, V>>) :
    MapIteratorBase<K, V>(map, iterator), MutableIterator<V> {
    override fun next(): V {
        val entry = current ?: throw IllegalStateException()
        advance()
        return entry.value
    }
}
