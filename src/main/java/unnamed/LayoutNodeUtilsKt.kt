/*
 * Collects the child nodes of a measure scope, taking each child's lookahead node or regular node
 * depending on whether the owning node is in a lookahead phase.
 */
package unnamed

fun LayoutMeasureScope.collectChildren(): ArrayList<Any> {
    // The receiver must be a MeasureScopeWithLayoutNode, otherwise this cast throws
    // ClassCastException.
    val layoutNode = (this as MeasureScopeWithLayoutNode).layoutNode
    val lookahead = layoutNode.isLookaheadState()
    return layoutNode.children().map { node: BottomSheetState ->
        if (lookahead) node.lookaheadLayoutNode() else node.layoutNode()
    }.let {
        ArrayList<Any>(it)
    }
}

fun BottomSheetState.isLookaheadState(): Boolean =
    when (layoutState.phase) {
        BottomSheetState.Phase.Idle -> {
            // An idle node takes its answer from its parent, recursively, and an idle node with no
            // parent throws.
            parent()?.isLookaheadState()
                ?: throw IllegalArgumentException("no parent for idle node")
        }

        BottomSheetState.Phase.Measuring,
        BottomSheetState.Phase.LayingOut -> false

        BottomSheetState.Phase.LookaheadMeasuring,
        BottomSheetState.Phase.LookaheadLayingOut -> true
    }
