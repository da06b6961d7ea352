/*
 * Mutable entry-set view over a StateMap, where reads, removals and iteration go through the
 * backing map. Adding entries is routed to DataStoreFactory.unsupported(). retainAll builds a
 * trimmed copy of the map and commits it only if the record's modification count is unchanged
 * since it was read, retrying otherwise.
 */
package unnamed

class MutableMapEntrySet<K, V>(map: StateMap<K, V>) :
    StateMapCollection<K, V, MutableMap.MutableEntry<K, V>>(map), MutableSet<MutableMap.MutableEntry<K, V>> {
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
        return DataStoreFactory.unsupported()
    }

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>) = DataStoreFactory.unsupported()

    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean {
        // Membership compares only the stored value for the entry's key with the entry's value.
        val result = map[element.key]
        return result == element.value
    }

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>) =
            elements.all { contains(it) }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> =
            MutableMapEntryIterator(map, map.readable().map.entries.iterator())

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
        // Removal goes by key alone, whatever value the entry carries, and reports true only when
        // the previous value was non-null.
        return map.remove(element.key) != null
    }

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        var modified = false
        for (element in elements) {
            if (map.remove(element.key) != null)
                modified = true
        }
        return modified
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        // If elements holds the same key twice, associate keeps the last value, so only that value
        // is retained.
        val entriesMap = elements.associate { it.key to it.value }

        var modified = false
        // Retry until the new map is committed against an unchanged record
        do {
            // The map and its modification count are read together under the lock, so the count
            // later shows whether another write happened since this read.
            val (oldMap, oldSize) = synchronized(DataStoreFactory.lock) {
                val snapshot = SnapshotGlobals.readable(map.firstRecord)
                snapshot.map to snapshot.modification
            }
            val builder = oldMap!!.builder()

            // Remove entries that are not in elements
            for (entry in map.entries) {
                if (!entriesMap.containsKey(entry.key) || entriesMap[entry.key] != entry.value) {
                    builder.remove(entry.key)
                    modified = true
                }
            }

            val newMap = builder.build()
            // Nothing needs removing, so the loop ends without writing or notifying.
            if (newMap == oldMap) break
            val (currentSnapshot, completed) = synchronized(SnapshotGlobals.lock) {
                val snapshot = SnapshotGlobals.currentSnapshot()
                val newData = SnapshotGlobals.writableRecord(map.firstRecord, map, snapshot)
                val result = synchronized(DataStoreFactory.lock) {
                    // The commit happens only when no other write changed the count; otherwise
                    // completed is false and the loop rebuilds from a fresh read.
                    if (newData.modification == oldSize) {
                        newData.map = newMap
                        newData.modification = oldSize + 1
                        true
                    } else {
                        false
                    }
                }
                snapshot to result
            }
            // Observers are notified after every write attempt, including one that failed and will
            // be retried.
            SnapshotGlobals.notifyWrite(currentSnapshot, map)
        } while (!completed)
        return modified
    }

}
