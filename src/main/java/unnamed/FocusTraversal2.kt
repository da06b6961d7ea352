/*
 * Finds the focus target nearest above a focus node and, unless that target reads the same
 * beyond-bounds searcher, runs a search beyond the visible bounds in a given direction. The walk
 * goes up the node's own modifier chain, then through each parent layout node's chain from tail
 * toward head, looking inside delegating nodes for focus targets among their delegates. The
 * searcher is the BeyondBoundsLocals value read at the node, and the direction is remapped before
 * it is passed on.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode

object FocusTraversal2 {
    // kind bit that marks focus-target nodes
    private const val FOCUS_TARGET_KIND = 0x400

    @JvmStatic
    fun <T> searchBeyondBounds(node: FocusTargetNode, direction: Int, function: (BeyondBoundsSearcher.TraversalScope) -> T?): T? {
        val start = node.node
        // There is no parent chain to walk on an unattached node, so the call fails with
        // IllegalStateException.
        if (!start.isAttached) throw IllegalStateException("visitAncestors called on an unattached node")
        var ancestor = start.parent
        var layoutNode = NodeChainUtils.requireLayoutNode(node)

        // nearest focus target above this node, if any
        var candidate: Modifier.Node? = null
        outerloop@while (layoutNode != null) {
            // A layout node is searched only when its head's aggregate kind set shows a
            // focus-target node in it or below; otherwise the whole layout node is skipped.
            if ((layoutNode.nodes.head.aggregateChildKindSet and FOCUS_TARGET_KIND) != 0) {
                while (ancestor != null) {
                    if ((ancestor.kindSet and FOCUS_TARGET_KIND) != 0) {
                        candidate = ancestor
                        var stack: MutableVector<Modifier.Node>? = null
                        while (candidate != null) {
                            if (candidate is FocusTargetNode) break@outerloop
                            // For a delegating node, the delegates that carry the focus-target bit
                            // are collected. With exactly one, that delegate becomes the next
                            // candidate directly. With two or more, the current candidate and each
                            // of them go on stack to be examined in turn.
                            if ((candidate.kindSet and FOCUS_TARGET_KIND) != 0 && candidate is DelegatingNode) {
                                var delegate = candidate.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and FOCUS_TARGET_KIND) != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (stack == null) stack = mutableVectorOf()
                                            if (candidate != null) {
                                                stack.add(candidate)
                                                candidate = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) continue
                            }
                            // This is reached when the candidate is neither a FocusTargetNode nor
                            // has exactly one matching delegate, and the next pending node is
                            // taken from stack.
                            candidate = NodeChainUtils.pop(stack)
                        }
                    }
                    ancestor = ancestor.parent
                }
            }
            layoutNode = layoutNode.parent
            ancestor = layoutNode?.nodes?.tail
        }
        if (candidate is FocusTargetNode) {
            val key = BeyondBoundsLocals.key
            // When the enclosing focus target reads the same searcher as this node, null is
            // returned and no search is run from here.
            if (with(candidate) { key.current } == with(node) { key.current }) {
                return null
            }
        }
        val searcher = with(node) { BeyondBoundsLocals.key.current }
            ?: return null
        // 1 and 2 swap, the other directions map to themselves
        val mode = when(direction) {
            1 -> 2
            2 -> 1
            3 -> 3
            4 -> 4
            5 -> 5
            6 -> 6
            else -> throw IllegalStateException("Unsupported direction for beyond bounds layout")
        }
        return searcher.searchBeyondBounds(mode, function)
    }
}
