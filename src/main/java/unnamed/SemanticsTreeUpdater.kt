/*
 * When the host is enabled, reports semantics changes against cached state and then rebuilds that
 * cache. Removal and change notifications are computed from the previous tree. Then each node in a
 * fresh snapshot sends a property change if its text differs from its cached copy, or if it is
 * uncached and has text. Afterwards filteredCache is refilled and previousTree replaced, so the
 * next run compares against this one, and pendingUpdate is cleared.
 */
package unnamed

class SemanticsTreeUpdater(val host: SemanticsHost) : Runnable {

    override fun run() {
        if (host.isEnabled()) {
            val view = host.view
            view.v(true)

            host.notifyRemoved(view.semanticsOwner.a(), host.previousTree)
            host.notifyChanged(view.semanticsOwner.a(), host.previousTree)

            /**
             * Send a property change event when the text value has changed for a specific id
             */
            val previousFilteredList = host.filteredCache
            val filteredCurrentTree = host.snapshot()
            val currentKeys = filteredCurrentTree.keys
            forEachOccupiedSlot(filteredCurrentTree.metadata) { index ->
                val nodeKey = currentKeys[index]
                val beforeData = previousFilteredList.get(nodeKey)
                val current = (filteredCurrentTree.get(nodeKey) as BoundedSemanticsNode?)?.node
                // The explicit throw ends this path even if throwMissingKey returns, so current is
                // non-null below.
                if (current == null) {
                    CollectionErrors.throwMissingKey("no value for specified key")
                    throw NullPointerException()
                }
                val currentNodeId = current.nodeId
                val currentData = current.details
                if (beforeData != null) {
                    // Compared values come from findValue, not from the matching entry itself.
                    for (entry in currentData) {
                        if (entry.key == SemanticsKeyHolder.textKey) {
                            val oldRootText = LocalValues.findValue(
                                beforeData.root,
                                SemanticsKeyHolder.textKey
                            )?.firstOrNull()
                            val newRootText = LocalValues.findValue(
                                currentData,
                                SemanticsKeyHolder.textKey
                            )?.firstOrNull()
                            if (oldRootText != newRootText) {
                                host.sendPropertyChange(currentNodeId, newRootText.toString())
                            }
                        }
                    }
                } else {
                    // A node missing from the cache counts as new, so its text is reported without
                    // comparison.
                    for (entry in currentData) {
                        if (entry.key == SemanticsKeyHolder.textKey) {
                            val focusedText =
                                LocalValues.findValue(
                                    currentData,
                                    SemanticsKeyHolder.textKey
                                )?.firstOrNull()
                            host.sendPropertyChange(currentNodeId, focusedText.toString())
                        }
                    }
                }
            }
            // Cleared only after the comparison, which still needed the old entries.
            previousFilteredList.clear()

            val filteredAllNodes = host.snapshot()
            val allKeys = filteredAllNodes.keys
            val allValues = filteredAllNodes.values
            forEachOccupiedSlot(filteredAllNodes.metadata) { index ->
                val entry = allValues[index] as BoundedSemanticsNode
                // Each cached entry pairs the node with a further host.snapshot() result.
                previousFilteredList.set(
                    allKeys[index],
                    FilteredListBuilder(
                        entry.node,
                        host.snapshot()
                    )
                )
            }

            // Replaced only after the notifications above, which compare against the old value.
            host.previousTree = FilteredListBuilder(
                view.semanticsOwner.a(),
                host.snapshot()
            )
            // A disabled host leaves this flag and both caches untouched.
            host.pendingUpdate = false
        }
    }
}

/**
 * Walks the metadata groups of an open-addressed table and calls [action]
 * with the index of every occupied slot.
 */
private inline fun forEachOccupiedSlot(metadata: LongArray, action: (Int) -> Unit) {
    // The final metadata word is never scanned; arrays with fewer than two words scan nothing.
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
        var group = 0
        while (true) {
            var slots = metadata[group]
            // Skip groups in which no slot is occupied
            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                // Groups before lastIndex give 8 slots; at lastIndex, (0).inv() ushr 31 is 1, so
                // 7.
                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                for (slot in 0 until slotCount) {
                    // A low byte under 128 marks an occupied slot; the shift below moves to the
                    // next slot's byte.
                    if ((slots and 0xffL) < 128L) {
                        // For example, group 2, slot 3 yields index 19.
                        action((group shl 3) + slot)
                    }
                    slots = slots shr 8
                }
                // Only the group at lastIndex has 7 slots, so this ends the walk.
                if (slotCount != 8) {
                    break
                }
            }
            if (group == lastIndex) {
                break
            }
            group++
        }
    }
}
