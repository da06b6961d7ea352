/*
 * Routes drag-and-drop events through a tree of modifier nodes and remembers which nested node
 * currently receives them. onMoved chooses that target. It keeps the previous dropTarget while the
 * pointer stays inside it; otherwise it searches the attached subtree for the first interested
 * node that contains the pointer. It then sends enter, move and exit calls that reflect the
 * change. The other callbacks forward to child or dropTarget, and onExited, onEnded and onDetach
 * clear the stored references.
 */
package unnamed

import androidx.compose.ui.Modifier

/** [Modifier.Node] for a modifier that marks its content as a drop target. */
class DragAndDropNode(
    val source: DragAndDropSource
) : Modifier.Node(), FocusNode, DragAndDropTarget {

    /**
     * Fallback receiver used when no nested drop target is selected; onEnded ends its transfer and
     * then clears it.
     */
    var child: DragAndDropTarget? = null
    /**
     * Nested target picked by the last onMoved; null means none is under the pointer, so events go
     * to child instead.
     */
    var dropTarget: DragAndDropTarget? = null
    val traversableKey = DragAndDrop.Key.DEFAULT

    override fun getTraversalKey(): Any {
        return traversableKey
    }

    /**
     * Clears both references so a detached node no longer forwards events to them.
     */
    override fun onDetach() {
        child = null
        dropTarget = null
    }

    override fun onMoved(event: DragAndDropEvent) {
        val previousDropTarget = dropTarget
        val currentDragEvent = event.dragEvent
        // If the drag event is within the bounds of the previous target, continue to dispatch
        // to this previous target even if it's no longer the innermost drag target.
        // This ensures the drag target is notified when the parent target no longer has the event
        // within bounds.
        val newDropTarget =
            if (
                previousDropTarget != null &&
                DragAndDropUtils.contains(
                        previousDropTarget,
                        OffsetUtils.offsetOf(currentDragEvent.x, currentDragEvent.y)
                    )
            ) {
                previousDropTarget
            } else {
                // Set by the search below; stays null when this node is detached or no interested
                // node contains the pointer.
                var innermostTarget: FocusNode? = null
                // Look for the first nested target that is interested in the drag and
                // intersects with the drag position.
                if (node.isAttached) {

                    // Accepts the first visited node that the owner's drag-and-drop manager
                    // reports as interested and whose bounds contain the pointer, then cancels the
                    // walk; any other node lets the walk continue.
                    fun traverseNode(visited: FocusNode): TraversalAction {
                        val candidate = visited as DragAndDropNode
                        if (DelegatableNodes.requireOwner(this).dragAndDropManager.isInterestedTarget(candidate)) {
                            val isOffsetInsideBounds =
                                DragAndDropUtils.contains(
                                    candidate,
                                    OffsetUtils.offsetOf(currentDragEvent.x, currentDragEvent.y)
                                )
                            if (isOffsetInsideBounds) {
                                innermostTarget = visited
                                return TraversalAction.CancelTraversal
                            }
                        }
                        return TraversalAction.ContinueTraversal
                    }

                    ModifierNodeTraversal.visitSubtreeIf(this) {
                        traverseNode(it)
                    }
                }

                innermostTarget as DragAndDropTarget?
            }
        // Transitions: coming from no target sends enter and move to the new one and exit to
        // child; staying on the same target only moves; switching targets enters and moves the new
        // one before the old one exits.
        if (newDropTarget != null) {
            if (previousDropTarget == null) {
                newDropTarget.onEntered(event)
                newDropTarget.onMoved(event)
                this.child?.onExited(event)
            } else if (newDropTarget == previousDropTarget) {
                newDropTarget.onMoved(event)
            } else {
                newDropTarget.onEntered(event)
                newDropTarget.onMoved(event)
                previousDropTarget.onExited(event)
            }
        } else {
            // With no target found, child takes the event: a plain move if nothing was selected
            // before, or enter and move when the pointer has just left the previous target, which
            // then gets exit.
            if (previousDropTarget == null) {
                this.child?.onMoved(event)
            } else {
                this.child?.let {
                    it.onEntered(event)
                    it.onMoved(event)
                }
                previousDropTarget.onExited(event)
            }
        }
        // Stored last, so the next onMoved compares against this result.
        dropTarget = newDropTarget
    }

    /**
     * The selected target wins; with none, child handles the drop, and the result is false when
     * both are null.
     */
    override fun onDrop(event: DragAndDropEvent): Boolean {
        return if (dropTarget == null) {
            this.child?.onDrop(event) ?: false
        } else {
            dropTarget!!.onDrop(event)
        }
    }

    /**
     * Unlike onDrop, child takes precedence here, and dropTarget is reached only when child is
     * null.
     */
    override fun onEntered(event: DragAndDropEvent) {
        if (this.child == null) {
            dropTarget?.onEntered(event)
        } else {
            this.child?.onEntered(event)
        }
    }

    override fun onChanged(event: DragAndDropEvent) {
        if (this.child == null) {
            dropTarget?.onChanged(event)
        } else {
            this.child?.onChanged(event)
        }
    }

    /**
     * Both references are notified, then dropTarget is cleared so the next onMoved starts a fresh
     * search.
     */
    override fun onExited(event: DragAndDropEvent) {
        child?.onExited(event)
        dropTarget?.onExited(event)
        dropTarget = null
    }

    override fun onEnded(event: DragAndDropEvent) {
        // Ends the transfer on this node and every attached descendant node.
        fun endTransfer(visited: FocusNode): TraversalAction {
            val dragNode = visited as DragAndDropNode
            // A detached node's whole subtree is skipped; when this node itself is detached,
            // nothing else is visited.
            if (!dragNode.node.isAttached) return TraversalAction.SkipSubtreeAndContinueTraversal
            dragNode.child?.onEnded(event)
            dragNode.child = null
            dragNode.dropTarget = null
            return TraversalAction.ContinueTraversal
        }
        if (endTransfer(this) == TraversalAction.ContinueTraversal) {
            ModifierNodeTraversal.visitSubtreeIf(this) {
                endTransfer(it)
            }
        }
    }
}
