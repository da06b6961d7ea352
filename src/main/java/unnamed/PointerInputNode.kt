/*
 * Keeps per-node state in a tree of pointer-input nodes. Each node wraps a modifier node, tracks
 * the pointer ids routed to it, and turns incoming changes into local-coordinate changes for its
 * handlers. prepareChanges must run first: it finds the coordinator, filters and converts the
 * changes, adjusts enter/exit event types and stores the result as lastEvent.
 * dispatchInitialAndMainPasses calls the handlers on the Initial pass, recurses into the children,
 * then calls the handlers on the Main pass. dispatchFinalPass does the Final pass, recurses, then
 * resets per-event state through cleanUpPointers.
 */
package unnamed

import androidx.compose.ui.Modifier

class PointerInputNode(
    val modifierNode: Modifier.Node
) : ObserverList() {

    /**
     * Set in prepareChanges from the handlers found in the delegate chain and reset to null after
     * the final pass. Both dispatch methods assert it is set.
     */
    var coordinator: MeasureScope2? = null

    /**
     * The filtered, locally positioned event built by prepareChanges. It is kept after dispatch,
     * so the next type-3 event can be compared with it.
     */
    var lastEvent: FlowResultValue? = null

    /**
     * isIn as it stood after the previous event, copied in cleanUpPointers. When it differs from
     * isIn, the node has been entered or left.
     */
    var wasIn: Boolean = false

    /**
     * Pointer ids routed to this node, with initial room for two ids.
     */
    val pointerIds: LongArraySet = LongArraySet().apply { values = LongArray(2) }

    /**
     * Per-event map from pointer id to its local change. It is cleared at the end of
     * dispatchFinalPass, and while it is empty both dispatch methods skip all handlers.
     */
    val relevantChanges: ListenerList<DragDelta> = ListenerList<DragDelta>(2)

    /**
     * Whether the pointer is inside the node. It starts true, is reset to false in cleanUpPointers
     * and is recomputed in prepareChanges.
     */
    var isIn: Boolean = true

    /**
     * True when the last cleaned-up event had type 5. While it is false and the node was already
     * inside, an incoming type-4 event is downgraded to type 3.
     */
    var hasExited: Boolean = true

    override fun prepareChanges(
        changes: ListenerList<DragDelta>,
        properties: DrawScope3,
        event: TrackedInfoLookup,
        isMainPass: Boolean
    ): Boolean {
        // The superclass result is kept; a hit skips the unchanged-position check further down.
        val isHit = super.prepareChanges(changes, properties, event, isMainPass)

        // A detached node returns true without refreshing the coordinator, the cached changes or
        // lastEvent.
        if (!modifierNode.isAttached) {
            return true
        }

        // Take the coordinator of every pointer-input node in the delegate chain.
        var node: Modifier.Node? = modifierNode
        var stack: ObjectVector<Modifier.Node>? = null
        // Depth-first walk over the node and its delegates that have the tested kind bit. With
        // exactly one such delegate the walk continues straight into it. With two or more, all of
        // them go on a stack that pop later resumes from. The coordinator is overwritten at each
        // handler, so the last handler visited decides it.
        while (node != null) {
            if (node is PointerInputHandler) {
                coordinator = NodeChainUtils.requireCoordinator(node, 16)
            } else if ((node.kindSet and 0x10) != 0 && node is DelegatingModifierNode) {
                var delegate = node.delegate
                var count = 0
                while (delegate != null) {
                    if ((delegate.kindSet and 0x10) != 0) {
                        count++
                        if (count == 1) {
                            node = delegate
                        } else {
                            if (stack == null) {
                                stack = ObjectVector(arrayOfNulls<Modifier.Node>(16))
                            }
                            if (node != null) {
                                stack.add(node)
                                node = null
                            }
                            stack.add(delegate)
                        }
                    }
                    delegate = delegate.child
                }
                if (count == 1) {
                    continue
                }
            }
            node = NodeChainUtils.pop(stack)
        }

        // Cache the tracked changes with positions converted to local coordinates.
        val changeCount = changes.size()
        for (index in 0 until changeCount) {
            val id = changes.keyAt(index)
            val change = changes.valueAt(index)
            // Keeps only changes for ids this node already tracks, and only when both the current
            // and previous positions are specified. Historical samples with unspecified positions
            // are dropped.
            if (pointerIds.contains(id)) {
                val previousPosition = change.previousPosition
                if (PackedOffset.isSpecified(previousPosition)) {
                    val position = change.position
                    if (PackedOffset.isSpecified(position)) {
                        relevantChanges.set(id, run {
                            val localHistorical =
                                ArrayList<HistoricalChange>((change.historical ?: emptyList()).size)
                            val historicalChanges = change.historical ?: emptyList()
                            for (historicalIndex in 0 until historicalChanges.size) {
                                val historical = historicalChanges[historicalIndex]
                                val historicalPosition = historical.position
                                if (PackedOffset.isSpecified(historicalPosition)) {
                                    localHistorical.add(
                                        HistoricalChange(
                                            historical.uptime,
                                            coordinator!!.toLocal(properties, historicalPosition),
                                            historical.originalEventPosition
                                        )
                                    )
                                }
                            }
                            val localPreviousPosition = coordinator!!.toLocal(properties, previousPosition)
                            val localPosition = coordinator!!.toLocal(properties, position)
                            DragDelta(
                                change.id,
                                change.uptime,
                                localPosition,
                                change.pressed,
                                change.pressure,
                                change.previousUptime,
                                localPreviousPosition,
                                change.previousPressed,
                                change.type,
                                localHistorical,
                                change.scrollDelta,
                                change.originalEventPosition
                            ).apply {
                                // The consumed flag is copied, so consumption already recorded on
                                // the original change carries over to the local copy.
                                consumed = change.consumed
                            }
                        })
                    }
                }
            }
        }

        // Nothing relevant left: forget all pointers and children.
        if (relevantChanges.isEmpty()) {
            // Clearing the children prunes the subtree below a node that has no relevant pointers.
            pointerIds.size = 0
            children.clear()
            return true
        }

        // Drops tracked ids for which changes.compare is negative. The loop walks backwards so
        // removeAt does not shift indices not yet visited.
        for (index in pointerIds.size - 1 downTo 0) {
            if (changes.compare(pointerIds.values[index]) < 0) {
                pointerIds.removeAt(index)
            }
        }

        // The new event lists the local changes in map order and links to the original event.
        val changeList = ArrayList<DragDelta>(relevantChanges.size())
        val relevantCount = relevantChanges.size()
        for (index in 0 until relevantCount) {
            changeList.add(relevantChanges.valueAt(index))
        }
        val filteredEvent = FlowResultValue(changeList, event)

        // Adjust the event type when the pointer moved in or out of the node bounds.
        val boundsChange = changeList.firstOrNull { event.isEnabledAt(it.id) }
        if (boundsChange != null) {
            val pressed = boundsChange.pressed
            // Outside the main pass the node counts as outside. In the main pass, a node that was
            // outside is re-tested against its size only while the pointer is pressed or was
            // pressed.
            if (!isMainPass) {
                isIn = false
            } else if (!isIn && (pressed || boundsChange.previousPressed)) {
                isIn = !PointerChangeUtils.isOutOfBounds(boundsChange, coordinator!!.targetSize)
            }
            // Example: wasIn false, isIn true and type 3 gives type 4; wasIn true, isIn false
            // gives type 5. A type-4 event while already inside without a prior exit becomes 3, as
            // does a type-5 event while still inside and pressed.
            if (isIn != wasIn &&
                (PointerEventTypes.areEqual(filteredEvent.type, 3) ||
                        PointerEventTypes.areEqual(filteredEvent.type, 4) ||
                        PointerEventTypes.areEqual(filteredEvent.type, 5))
            ) {
                filteredEvent.type = if (isIn) 4 else 5
            } else if (PointerEventTypes.areEqual(filteredEvent.type, 4) && wasIn && !hasExited) {
                filteredEvent.type = 3
            } else if (PointerEventTypes.areEqual(filteredEvent.type, 5) && isIn && pressed) {
                filteredEvent.type = 3
            }
        }

        // An event of type 3 with unchanged positions is reported as no change.
        var changed = true
        if (!isHit && PointerEventTypes.areEqual(filteredEvent.type, 3)) {
            val previousEvent = lastEvent
            if (previousEvent != null) {
                val previousChanges = previousEvent.changes
                val currentChanges = filteredEvent.changes
                // Lists of different sizes count as changed. Equal sizes compare positions
                // pairwise in order, and one mismatch is enough.
                if (previousChanges.size == currentChanges.size) {
                    changed = false
                    for (index in 0 until currentChanges.size) {
                        if (!PackedOffset.areEqual(previousChanges[index].position, currentChanges[index].position)) {
                            changed = true
                            break
                        }
                    }
                }
            }
        }

        // Stored even when unchanged, so the dispatch passes and the next comparison see this
        // event.
        lastEvent = filteredEvent
        return changed
    }

    override fun cleanUpPointers(event: TrackedInfoLookup) {
        super.cleanUpPointers(event)
        // Without a prepared event, only the superclass cleanup runs.
        val pointerEvent = lastEvent ?: return

        // isIn is snapshotted before it is reset, so the next prepareChanges can detect entering
        // or leaving.
        wasIn = isIn
        val changes = pointerEvent.changes
        for (index in 0 until changes.size) {
            val change = changes[index]
            val pressed = change.pressed
            val id = change.id
            val enabled = event.isEnabledAt(id)
            // A released pointer is forgotten when the event no longer marks it enabled, or when
            // it ended outside. Pressed pointers stay tracked.
            if (!pressed && !enabled || !pressed && !isIn) {
                for (idIndex in 0 until pointerIds.size) {
                    if (id == pointerIds.values[idIndex]) {
                        pointerIds.removeAt(idIndex)
                        break
                    }
                }
            }
        }
        isIn = false
        // Records whether this event had type 5, which governs whether the next type-4 event keeps
        // its type.
        hasExited = PointerEventTypes.areEqual(pointerEvent.type, 5)
    }

    fun dispatchCancel() {
        // Cancels the children first, depth-first, before this node's own handlers in the delegate
        // chain.
        val childNodes = children
        val childCount = childNodes.size
        if (childCount > 0) {
            val content = childNodes.content
            var index = 0
            do {
                (content[index] as PointerInputNode).dispatchCancel()
            } while (++index < childCount)
        }

        var node: Modifier.Node? = modifierNode
        var stack: ObjectVector<Modifier.Node>? = null
        while (node != null) {
            if (node is PointerInputHandler) {
                node.onCancelPointerInput()
            } else if ((node.kindSet and 0x10) != 0 && node is DelegatingModifierNode) {
                var delegate = node.delegate
                var count = 0
                while (delegate != null) {
                    if ((delegate.kindSet and 0x10) != 0) {
                        count++
                        if (count == 1) {
                            node = delegate
                        } else {
                            if (stack == null) {
                                stack = ObjectVector(arrayOfNulls<Modifier.Node>(16))
                            }
                            if (node != null) {
                                stack.add(node)
                                node = null
                            }
                            stack.add(delegate)
                        }
                    }
                    delegate = delegate.child
                }
                if (count == 1) {
                    continue
                }
            }
            node = NodeChainUtils.pop(stack)
        }
    }

    fun dispatchFinalPass(parentCoordinates: TrackedInfoLookup): Boolean {
        var dispatched = false
        // With no relevant changes or a detached node, the handlers and children are skipped, but
        // the cleanup below still runs.
        if (!relevantChanges.isEmpty() && modifierNode.isAttached) {
            // Relies on prepareChanges having set lastEvent and coordinator for this event.
            val pointerEvent = lastEvent!!
            val targetSize = coordinator!!.targetSize

            var node: Modifier.Node? = modifierNode
            var stack: ObjectVector<Modifier.Node>? = null
            while (node != null) {
                if (node is PointerInputHandler) {
                    node.onPointerEvent(pointerEvent, PointerEventPass.Final, targetSize)
                } else if ((node.kindSet and 0x10) != 0 && node is DelegatingModifierNode) {
                    var delegate = node.delegate
                    var count = 0
                    while (delegate != null) {
                        if ((delegate.kindSet and 0x10) != 0) {
                            count++
                            if (count == 1) {
                                node = delegate
                            } else {
                                if (stack == null) {
                                    stack = ObjectVector(arrayOfNulls<Modifier.Node>(16))
                                }
                                if (node != null) {
                                    stack.add(node)
                                    node = null
                                }
                                stack.add(delegate)
                            }
                        }
                        delegate = delegate.child
                    }
                    if (count == 1) {
                        continue
                    }
                }
                node = NodeChainUtils.pop(stack)
            }

            // Attachment is checked again because the handlers may have detached the node. The
            // children get the Final pass after this node's handlers.
            if (modifierNode.isAttached) {
                val childNodes = children
                val childCount = childNodes.size
                if (childCount > 0) {
                    val content = childNodes.content
                    var index = 0
                    do {
                        (content[index] as PointerInputNode).dispatchFinalPass(parentCoordinates)
                    } while (++index < childCount)
                }
            }
            dispatched = true
        }

        // Runs on every final pass whether or not anything was dispatched. It resets pointer
        // tracking, the cached changes and the coordinator before the next event.
        cleanUpPointers(parentCoordinates)
        relevantChanges.clear()
        coordinator = null

        return dispatched
    }

    /**
     * The Initial pass runs top-down, with this node before its children. The Main pass runs
     * bottom-up, with the children before this node. Returns false when nothing was prepared or
     * the node is detached.
     */
    fun dispatchInitialAndMainPasses(parentCoordinates: TrackedInfoLookup, isMainPass: Boolean): Boolean {
        var dispatched = false
        if (!relevantChanges.isEmpty() && modifierNode.isAttached) {
            val pointerEvent = lastEvent!!
            val targetSize = coordinator!!.targetSize

            var node: Modifier.Node? = modifierNode
            var stack: ObjectVector<Modifier.Node>? = null
            while (node != null) {
                if (node is PointerInputHandler) {
                    node.onPointerEvent(pointerEvent, PointerEventPass.Initial, targetSize)
                } else if ((node.kindSet and 0x10) != 0 && node is DelegatingModifierNode) {
                    var delegate = node.delegate
                    var count = 0
                    while (delegate != null) {
                        if ((delegate.kindSet and 0x10) != 0) {
                            count++
                            if (count == 1) {
                                node = delegate
                            } else {
                                if (stack == null) {
                                    stack = ObjectVector(arrayOfNulls<Modifier.Node>(16))
                                }
                                if (node != null) {
                                    stack.add(node)
                                    node = null
                                }
                                stack.add(delegate)
                            }
                        }
                        delegate = delegate.child
                    }
                    if (count == 1) {
                        continue
                    }
                }
                node = NodeChainUtils.pop(stack)
            }

            if (modifierNode.isAttached) {
                val childNodes = children
                val childCount = childNodes.size
                if (childCount > 0) {
                    val content = childNodes.content
                    var index = 0
                    do {
                        val child = content[index] as PointerInputNode
                        coordinator!!
                        child.dispatchInitialAndMainPasses(parentCoordinates, isMainPass)
                    } while (++index < childCount)
                }
            }

            // Rechecked because the Initial-pass handlers or the children may have detached this
            // node.
            if (modifierNode.isAttached) {
                var mainNode: Modifier.Node? = modifierNode
                var mainStack: ObjectVector<Modifier.Node>? = null
                while (mainNode != null) {
                    if (mainNode is PointerInputHandler) {
                        mainNode.onPointerEvent(pointerEvent, PointerEventPass.Main, targetSize)
                    } else if ((mainNode.kindSet and 0x10) != 0 && mainNode is DelegatingModifierNode) {
                        var delegate = mainNode.delegate
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.kindSet and 0x10) != 0) {
                                count++
                                if (count == 1) {
                                    mainNode = delegate
                                } else {
                                    if (mainStack == null) {
                                        mainStack = ObjectVector(arrayOfNulls<Modifier.Node>(16))
                                    }
                                    if (mainNode != null) {
                                        mainStack.add(mainNode)
                                        mainNode = null
                                    }
                                    mainStack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    mainNode = NodeChainUtils.pop(mainStack)
                }
            }
            dispatched = true
        }

        return dispatched
    }

    fun removePointerId(pointerId: Long, removedNodes: ObjectArrayList<PointerInputNode>) {
        // Skipped for nodes listed in removedNodes. Otherwise the id and its cached change are
        // dropped. Every child is visited either way.
        if (pointerIds.contains(pointerId) && removedNodes.indexOf(this) < 0) {
            for (index in 0 until pointerIds.size) {
                if (pointerId == pointerIds.values[index]) {
                    pointerIds.removeAt(index)
                    break
                }
            }
            relevantChanges.remove(pointerId)
        }
        val childNodes = children
        val childCount = childNodes.size
        if (childCount > 0) {
            val content = childNodes.content
            var index = 0
            do {
                (content[index] as PointerInputNode).removePointerId(pointerId, removedNodes)
            } while (++index < childCount)
        }
    }

    override fun toString(): String {
        return "Node(pointerInputFilter=$modifierNode, children=$children, " +
                "pointerIds=$pointerIds)"
    }
}
