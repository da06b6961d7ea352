/*
 * Finds FocusTargetNode instances in a BottomSheetState's node chain and walks up its parents.
 * Both finders use the same traversal. Starting at nodes.head, each chain node whose d has bit 8
 * is explored depth first. A NodeDelegator is expanded into those of its delegates that also carry
 * bit 8: a single such delegate replaces the current node, and several go onto a NodeVector stack.
 * findDelegateNodeWrapper takes the first FocusTargetNode it reaches and packs it into a RecordSet
 * with the flag, the state and its collapsed config. findActiveDelegate accepts only a node whose
 * isMergingNode is true, and otherwise returns null. findAncestor returns the nearest parent that
 * satisfies a predicate.
 */
package unnamed

object NodeLookup {

    @JvmStatic
    fun findDelegateNodeWrapper(bw: BottomSheetState, z: Boolean): RecordSet {
        var head: androidx.compose.ui.d.c? = bw.nodes.head
        var found: androidx.compose.ui.d.c? = null
        // Walks the node chain for the first node of kind mask 8, expanding delegating nodes on the way
        if (head!!.e and 8 != 0) {
            outer@ while (head != null) {
                // A chain node without bit 8 in d is not explored itself, but the walk still moves
                // on to its r.
                if (head.d and 8 != 0) {
                    var node: androidx.compose.ui.d.c? = head
                    var stack: NodeVector<androidx.compose.ui.d.c?>? = null
                    while (node != null) {
                        // Any FocusTargetNode ends both loops here, with no isMergingNode check.
                        if (node is FocusTargetNode) {
                            found = node
                            break@outer
                        }
                        if (node.d and 8 != 0 && node is NodeDelegator) {
                            var delegate: androidx.compose.ui.d.c? = node.firstDelegate
                            var count = 0
                            while (delegate != null) {
                                if (delegate.d and 8 != 0) {
                                    // The first qualifying delegate becomes the next node without
                                    // using the stack; from the second on, the pending node and
                                    // each further delegate are pushed. Example: delegates A, B
                                    // and C all carry bit 8, giving node A, then stack [A, B] with
                                    // node null, then [A, B, C].
                                    count++
                                    if (count == 1) {
                                        node = delegate
                                    } else {
                                        if (stack == null) {
                                            // The stack is created only once a second delegate
                                            // qualifies, with room for 16 entries.
                                            stack = NodeVector(arrayOfNulls<androidx.compose.ui.d.c>(16))
                                        }
                                        if (node != null) {
                                            stack.add(node)
                                            node = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.r
                            }
                            // With exactly one qualifying delegate the loop continues on it; with
                            // none or several, the next node comes from the stack.
                            if (count == 1) {
                                continue
                            }
                        }
                        // When this yields null the inner loop ends and the walk goes on along the
                        // chain.
                        node = NodeTraversal.pop(stack)
                    }
                }
                // The walk stops at the first chain node whose e lacks bit 8, before it follows r.
                if (head.e and 8 == 0) {
                    break
                }
                head = head.r
            }
        }
        // Throws when no FocusTargetNode was reached, and getCollapsedConfig must also be
        // non-null, so callers need both to exist.
        val delegateForNode = found!! as FocusTargetNode
        val wrappedNode = delegateForNode.getNode()
        val b2 = bw.getCollapsedConfig()!!
        return RecordSet(wrappedNode, z, bw, b2)
    }

    @JvmStatic
    fun findAncestor(bw: BottomSheetState, function: (BottomSheetState) -> Boolean): BottomSheetState? {
        // Starts from the parent, so bw itself is never tested; returns null once the root's
        // parent is null.
        var focusTargetNode: BottomSheetState? = bw.getParent()
        while (focusTargetNode != null) {
            if (function(focusTargetNode)) {
                return focusTargetNode
            }
            focusTargetNode = focusTargetNode.getParent()
        }
        return null
    }

    @JvmStatic
    fun findActiveDelegate(bw: BottomSheetState): FocusTargetNode? {
        var head: androidx.compose.ui.d.c? = bw.nodes.head
        var found: androidx.compose.ui.d.c? = null
        // Same walk as above, but only a node that reports itself as merging is accepted
        if (head!!.e and 8 != 0) {
            outer@ while (head != null) {
                if (head.d and 8 != 0) {
                    var node: androidx.compose.ui.d.c? = head
                    var stack: NodeVector<androidx.compose.ui.d.c?>? = null
                    while (node != null) {
                        if (node is FocusTargetNode) {
                            // A FocusTargetNode that is not merging is neither returned nor
                            // expanded, so the walk goes straight to the stack.
                            if (node.isMergingNode()) {
                                found = node
                                break@outer
                            }
                        } else if (node.d and 8 != 0 && node is NodeDelegator) {
                            var delegate: androidx.compose.ui.d.c? = node.firstDelegate
                            var count = 0
                            while (delegate != null) {
                                if (delegate.d and 8 != 0) {
                                    count++
                                    if (count == 1) {
                                        node = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = NodeVector(arrayOfNulls<androidx.compose.ui.d.c>(16))
                                        }
                                        if (node != null) {
                                            stack.add(node)
                                            node = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.r
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        node = NodeTraversal.pop(stack)
                    }
                }
                if (head.e and 8 == 0) {
                    break
                }
                head = head.r
            }
        }
        // Null when the head's e lacks bit 8 or when no merging FocusTargetNode is reached.
        return found as FocusTargetNode?
    }

}
