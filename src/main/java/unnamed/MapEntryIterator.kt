/*
 * Iterates the entries of a PersistentHashMapBuilder by forwarding hasNext, next and remove to an
 * EntryIteratorDelegate, built over the builder with a path of eight node iterators that each
 * refer back to this iterator.
 */
package unnamed

internal class MapEntryIterator<K, V>(builder: PersistentHashMapBuilder<K, V>) :
    MutableIterator<MutableMap.MutableEntry<K, V>> {
    private val delegate = EntryIteratorDelegate<K, V, MutableMap.MutableEntry<K, V>>(
        map = builder,
        path = Array(8) { HashMutableEntryNodeIterator(this) }
    )

    override fun hasNext(): Boolean = delegate.hasNext

    override fun next(): MutableMap.MutableEntry<K, V> = delegate.next()

    override fun remove() {
        delegate.remove()
    }
}
