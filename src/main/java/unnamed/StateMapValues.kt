/*
 * Live view of a StateMap's values. Reads go through the map, and the add methods call
 * DataStoreFactory.throwUnsupported, so they never return normally. Single removal drops the key
 * of the first entry holding the value. Bulk removal and retention rebuild the immutable map data
 * and commit it in an optimistic loop: read the record's data and modification count under the
 * data lock, edit a builder, then write only if the count is unchanged, retrying otherwise.
 */
package unnamed

/** An implementation of [MutableMap.values]. */
class StateMapValues<K, V>(map: StateMap<K, V>) : StateMapCollection<K, V, V>(map) {

    override fun add(element: V): Boolean {
        DataStoreFactory.throwUnsupported()
    }

    override fun addAll(elements: Collection<V>): Boolean {
        DataStoreFactory.throwUnsupported()
    }

    override fun contains(element: V): Boolean {
        return map.containsValue(element)
    }

    override fun containsAll(elements: Collection<V>): Boolean {
        // An empty collection gives true.
        return elements.all { element -> map.containsValue(element) }
    }

    override fun iterator(): MutableIterator<V> {
        // Iterates the entries of the map's current snapshot state and hands both the map and that
        // iterator to ValueIterator2.
        return ValueIterator2(map, map.snapshotState().map.entries.iterator())
    }

    override fun remove(element: V): Boolean {
        // Only one entry is removed even when several keys share the value.
        val item = map.entries.firstOrNull { it.value == element }
        if (item != null) {
            map.remove(item.key)
            return true
        } else {
            return false
        }
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        // The set holds the values to drop and makes each per-entry test a set lookup.
        val keys = elements.toSet()
        val stateMap = map
        var operationResult = false

        // Retries until no other writer changed the record between reading and writing it
        while (true) {
            val oldData: ImmutableMapData<K, V>?
            val currentModification: Int
            // Data and count are read together, so the later count check refers to exactly this
            // data.
            synchronized(DataStoreFactory.lock) {
                val current = SnapshotOps.readable(stateMap.firstRecord as StateMap.Record<K, V>)
                oldData = current.map
                currentModification = current.modification
            }
            val builder = oldData!!.builder()
            // Entries are read from the map itself, and matching keys are removed from the builder
            // made from oldData.
            stateMap.entries.forEach { (key, value) ->
                if (keys.contains(value)) {
                    builder.remove(key)
                    operationResult = true
                }
            }
            val newData = builder.build()
            // An unchanged map means nothing matched, so there is no write and no notification.
            if (newData == oldData) {
                return operationResult
            }
            val writable = stateMap.firstRecord as StateMap.Record<K, V>
            var committed = false
            // Gets a writable record for the current snapshot under the snapshot lock, then
            // commits under the data lock only if the count still matches the one read earlier.
            val snapshot = synchronized(SnapshotOps.lock) {
                val current = SnapshotOps.currentSnapshot()
                val record = SnapshotOps.writableRecord(writable, stateMap, current)
                synchronized(DataStoreFactory.lock) {
                    if (record.modification == currentModification) {
                        record.map = newData
                        // Raising the count makes any writer that read the old count fail its
                        // check and retry.
                        record.modification++
                        committed = true
                    }
                }
                current
            }
            // The snapshot is notified whether or not the commit succeeded.
            SnapshotOps.notifyWrite(snapshot, stateMap)
            // On a failed commit the loop rereads and rebuilds from the newer data.
            if (committed) {
                return operationResult
            }
        }
    }

    /**
     * Same loop as removeAll with the test inverted: entries whose value is absent from elements
     * are removed, so an empty collection removes every entry.
     */
    override fun retainAll(elements: Collection<V>): Boolean {
        val keys = elements.toSet()
        val stateMap = map
        var operationResult = false

        // Retries until no other writer changed the record between reading and writing it
        while (true) {
            val oldData: ImmutableMapData<K, V>?
            val currentModification: Int
            synchronized(DataStoreFactory.lock) {
                val current = SnapshotOps.readable(stateMap.firstRecord as StateMap.Record<K, V>)
                oldData = current.map
                currentModification = current.modification
            }
            val builder = oldData!!.builder()
            stateMap.entries.forEach { (key, value) ->
                if (!keys.contains(value)) {
                    builder.remove(key)
                    operationResult = true
                }
            }
            val newData = builder.build()
            if (newData == oldData) {
                return operationResult
            }
            val writable = stateMap.firstRecord as StateMap.Record<K, V>
            var committed = false
            val snapshot = synchronized(SnapshotOps.lock) {
                val current = SnapshotOps.currentSnapshot()
                val record = SnapshotOps.writableRecord(writable, stateMap, current)
                synchronized(DataStoreFactory.lock) {
                    if (record.modification == currentModification) {
                        record.map = newData
                        record.modification++
                        committed = true
                    }
                }
                current
            }
            SnapshotOps.notifyWrite(snapshot, stateMap)
            if (committed) {
                return operationResult
            }
        }
    }
}
