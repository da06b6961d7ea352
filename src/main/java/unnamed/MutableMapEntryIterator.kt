package unnamed

class MutableMapEntryIterator<K, V>(map: StateMap<K, V>, iterator: MutableIterator<MutableMap.MutableEntry<K, V>>) : MapIteratorBase<K, V>(map, iterator), MutableIterator<MutableMap.MutableEntry<K, V>> {
    override public operator fun next(): MapEntry<K, V> {
        checkModification()
        advance()
        // Without an entry to advance to there is nothing to wrap, so next() throws
        // IllegalStateException.
        if (lastEntry == null) {
            throw IllegalStateException()
        }
        return MapEntry(this)
    }
}
