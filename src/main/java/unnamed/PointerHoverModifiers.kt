package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement
import androidx.compose.ui.input.pointer.PointerIcon

/**
 * Shows [icon] as the pointer icon while the pointer hovers over this element.
 */
fun Modifier.pointerHoverIcon(icon: PointerIcon): Modifier {
    return this.then(PointerHoverIconModifierElement(icon))
}

/**
 * Passes the layout coordinates of [node] together with [bounds] to the nearest ancestor
 * [BoundsRequester], or to a [RectScrollRequester] when there is none. Does nothing while
 * the node is detached.
 */
suspend fun updatePointerIcon(node: NodeProvider, bounds: BoundsSpec) {
    if (!node.getNode().isAttached) {
        return
    }
    val layoutNode = requireCoordinates(node)
    // Attachment is checked again after the coordinates are resolved. A node that is detached by
    // then gets no requester, so nothing is requested.
    val boundsRequester = if (!node.getNode().isAttached) {
        null
    } else {
        // With no ancestor under this traversal key, a scroll requester on this node is used.
        findNearestAncestor(node, BoundsModifierNode.TRAVERSE_KEY) as BoundsRequester? ?: RectScrollRequester(node)
    }
    boundsRequester?.requestRect(layoutNode, BoundsProvider(bounds, layoutNode))
}
