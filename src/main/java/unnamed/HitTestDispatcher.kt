package unnamed

import kotlin.collections.ArraysKt

/**
 * Tracks which [PointerInputNode]s handle which keys and dispatches events to them.
 */
class HitTestDispatcher(
        val root: RootCoordinates
) {
    /**
     * The root of the node tree; its children are the outermost [PointerInputNode]s.
     */
    val pointerNodes = ObserverList()

    /**
     *	For each key, the [PointerInputNode]s recorded under it, in the order they were found.
     */
    val timeline = LongObjectMap<ObjectArrayList<PointerInputNode>>().apply {
        initializeStorage(HashTables.capacityFor(10))
    }

    /**
     * Records [changes] under [time], reusing previously created [PointerInputNode]s while they
     * match and creating new ones for the rest.
     *
     * @param time Key under which the handling nodes are recorded.
     * @param changes The elements to find or create nodes for; each one is looked up under the
     * node of the one before it.
     * @param isInitial If true, every recorded key is passed on to the children of the root.
     */
    fun dispatchChanges(
            time: Long,
            changes: List<androidx.compose.ui.d.c>,
            isInitial: Boolean,
    ) {
            val nodeState = pointerNodes

            // Empty the timeline while keeping its storage.
            timeline.size = 0
            // The shared empty group has no slots, so it is never written to; only a table with
            // its own metadata is reset.
            if (timeline.metadata !== HashTables.emptyGroup) {
                ArraysKt.u(timeline.metadata)
                val metadata = timeline.metadata
                val capacity = timeline.capacity
                // Mark the byte after the last slot as the end of the table.
                val group = capacity shr 3
                // With capacity 7 this is group 0 and a shift of 56, so the top byte of word 0
                // (the byte after slot 6) becomes 0xFF.
                val sentinel = 255L shl ((capacity and 7) shl 3)
                metadata[group] = metadata[group] and sentinel.inv() or sentinel
            }
            timeline.values.fill(null, 0, timeline.capacity)
            // Size is 0 here, so the full growth limit for the capacity is restored.
            timeline.growthLimit = HashTables.growthLimitFor(timeline.capacity) - timeline.size

            // The node under which the next change is looked up or attached.
            var parent: ObserverList = nodeState

            // A newly created node has no children, so once one change misses, no later change can
            // match.
            var continueSearching = true
            changes.forEach { change ->
                // The node that will handle this change.
                var node: PointerInputNode? = null

                // If continueSearching, then see if a child of the current parent can handle this change.
                if (continueSearching) {
                    val children = parent.entries
                    for (i in 0 until children.size) {
                        val child = children.content[i] as PointerInputNode
                        // Children match by equality with the change, not by identity.
                        if (child.pointerInputFilter == change) {
                            node = child
                            break
                        }
                    }
                    if (node != null) {
                        node.isPointerHandled = true
                    } else {
                        // Once we create new nodes, we no longer continue searching.
                        continueSearching = false
                    }
                }

                // If no previously-used node was found, create a new node to handle this change.
                val isNewNode = node == null
                if (node == null) {
                    node = PointerInputNode(change)
                }

                // Reused and new nodes alike record the key.
                node.pointerIds.add(time)

                // Append the node to the nodes recorded under this key, starting a new list if needed.
                val pointerHitNodes = timeline.get(time) ?: ObjectArrayList<PointerInputNode>(null).also {
                    timeline.set(time, it)
                }
                pointerHitNodes.add(node)

                if (isNewNode) {
                    // Attach the new node to the current parent.
                    parent.entries.add(node)
                }

                // Each change nests under the previous one, so the changes form a single path down
                // from the root.
                parent = node
            }

            // Pass every recorded key and its nodes on to the children of the root.
            if (isInitial) {
                val keys = timeline.keys
                val values = timeline.values
                val metadata = timeline.metadata
                // Metadata with fewer than two words means there are no groups to scan.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // A byte with the top bit set and the low bit clear is an empty or deleted
                        // slot; a group is skipped only when all eight bytes are like that.
                        if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Earlier groups give 8; the last group gives (0).inv() ushr 31 = 1,
                            // so 7 slots are scanned.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A byte below 0x80 marks an occupied slot.
                                if ((slots and 0xffL) < 128L) {
                                    val index = (group shl 3) + slot
                                    val key = keys[index]
                                    @Suppress("UNCHECKED_CAST")
                                    val pointerIds = values[index] as ObjectArrayList<PointerInputNode>
                                    // Every child of the root is told about every recorded key.
                                    val children = nodeState.entries
                                    for (i in 0 until children.size) {
                                        (children.content[i] as PointerInputNode).removePointer(key, pointerIds)
                                    }
                                }
                                // Move the next slot's byte into the low eight bits.
                                slots = slots shr 8
                            }
                            // Only the last group has fewer than 8 slots, so the scan ends there.
                            if (slotCount != 8) {
                                return
                            }
                        }
                        if (group == lastGroup) {
                            return
                        }
                        group++
                    }
                }
            }
    }

    /**
     * Dispatches [pointerInputEvent] to the children of the root.
     *
     * @param pointerInputEvent The [TrackedInfoLookup] dispatched.
     * @param isInitial Passed on to the hit test and to the first dispatch.
     *
     * @return true if any [PointerInputNode] dispatched to reported a hit.
     */
     fun hitTestAndDispatch(
            pointerInputEvent: TrackedInfoLookup,
            isInitial: Boolean,
    ): Boolean {
        val nodeState = pointerNodes

        // The dispatches run only when the hit test reports a hit.
        if (nodeState.hitTestAll(pointerInputEvent.changes, root, pointerInputEvent, isInitial)) {
            val children = nodeState.entries

            // Every child is dispatched to, whether or not an earlier one reported a hit.
            var dispatchChanges = false
            for (i in 0 until children.size) {
                dispatchChanges = (children.content[i] as PointerInputNode)
                        .dispatchInitialAndMain(pointerInputEvent, isInitial) || dispatchChanges
            }

            // The second dispatch runs in a separate loop after the first one.
            var dispatchFinal = false
            for (i in 0 until children.size) {
                dispatchFinal = (children.content[i] as PointerInputNode)
                        .dispatchFinalAndClear(pointerInputEvent) || dispatchFinal
            }

            nodeState.removeCompleted(pointerInputEvent)
            return dispatchFinal || dispatchChanges
        } else {
            return false
        }
    }
}
