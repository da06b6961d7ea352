/*
 * Key-set view over a StateMap: membership checks ask the map, iteration walks the current
 * record's entries, and removals go through the map. retainAll does an optimistic update. It reads
 * the record's count and persistent map under a lock and builds a filtered copy without holding
 * any lock. It commits the copy only if the count is still the same and otherwise reads again and
 * rebuilds.
 */
package unnamed

/**
 * Mutable key set view of a [StateMap]. Adding keys is not supported; removals are applied
 * to the backing map.
 */
class SnapshotStateMapKeySet<K, V>(map: StateMap<K, V>) : StateMapKeySetBase<K, V, K>(map) {
    /**
     * This body has no return, so it compiles only because throwUnsupported returns Nothing;
     * adding keys always throws.
     */
    override fun add(element: K): Boolean {
        DataStoreFactory.throwUnsupported()
    }

    override fun addAll(elements: Collection<K>): Boolean {
        DataStoreFactory.throwUnsupported()
    }

    override fun contains(element: K): Boolean = map.containsKey(element)

    override fun containsAll(elements: Collection<K>): Boolean =
        elements.all { map.containsKey(it) }

    /**
     * Iterates the entries of the map's current record; SnapshotKeyIterator also receives the map
     * itself.
     */
    override fun iterator(): MutableIterator<K> =
        SnapshotKeyIterator(map, map.currentRecord().map.entries.iterator())

    /**
     * True only when remove returns a non-null value for the key.
     */
    override fun remove(element: K): Boolean {
        return map.remove(element) != null
    }

    override fun removeAll(elements: Collection<K>): Boolean {
        var result = false
        // result turns true on the first removal and stays true; remove is still called for every
        // element.
        elements.forEach { if (map.remove(it) != null || result) result = true }
        return result
    }

    override fun retainAll(elements: Collection<K>): Boolean {
        // A set makes each membership test below a hash lookup instead of a scan of the
        // collection.
        val elementSet = elements.toSet()
        val ssm = this.map
        var changed = false
        var written: Boolean
        do {
            var optimisticCount: Int
            var oldMap: PersistentStateMap<K, V>
            var newMap: PersistentStateMap<K, V>
            synchronized(DataStoreFactory.lock) {
                @Suppress("UNCHECKED_CAST")
                SnapshotFunctions.readable(ssm.firstStateRecord as StateMap.StateRecord<K, V>).let { record ->
                    optimisticCount = record.count
                    oldMap = record.map
                }
            }
            // The builder starts from the snapshot read above and drops every key of the map that
            // is not in elementSet.
            newMap = oldMap.builder().apply {
                val iterator = ssm.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    if (!(elementSet.contains(entry.key))) {
                        remove(entry.key)
                        changed = true
                    }
                }
            }.build()
            // No key removed means an equal map, so return without writing anything.
            if (newMap == oldMap) {
                return changed
            }
            @Suppress("UNCHECKED_CAST")
            val firstRecord = ssm.firstStateRecord as StateMap.StateRecord<K, V>
            var snapshot: StateSnapshot
            // Obtains the writable record for the current snapshot under the snapshot lock, with
            // the map's lock nested inside it for the count check.
            synchronized(SnapshotFunctions.lock) {
                snapshot = SnapshotFunctions.currentSnapshot()
                val writable = SnapshotFunctions.writableRecord(firstRecord, ssm, snapshot)
                synchronized(DataStoreFactory.lock) {
                    // Only apply the change if no other write happened since the read above.
                    if (writable.count == optimisticCount) {
                        writable.map = newMap
                        // Bumping the count makes a competing retainAll see a mismatch. Example:
                        // both read count 4; the first commits and the count becomes 5, so the
                        // second check fails and that call loops to re-read.
                        writable.count++
                        written = true
                    } else {
                        written = false
                    }
                }
            }
            // Notifies the snapshot of the write to ssm after both locks are released; the loop
            // repeats while the commit was rejected.
            SnapshotFunctions.notifyWrite(snapshot, ssm)
        } while (!written)
        return changed
    }
}
