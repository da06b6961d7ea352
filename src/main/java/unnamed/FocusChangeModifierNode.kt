/*
 * Records each coordinate it is handed and, while tracking is enabled, forwards it to the nearest
 * DelegatingPointerNode ancestor, which it finds by key-based traversal. A coordinate whose tail
 * is detached is forwarded as null instead. The ancestor lookup yields null while this node is
 * itself detached, so nothing is forwarded then.
 */
package unnamed

import androidx.compose.ui.Modifier

/**
 * Passes the latest coordinates on to the nearest [DelegatingPointerNode] ancestor while
 * tracking is enabled.
 */
internal class FocusChangeModifierNode : Modifier.Node(), FocusNode, FocusTarget {
    override val traversableKey = key

    var lastCoordinator: LayoutCoordinate? = null
    var trackingEnabled = false

    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onFocusStateChanged(coordinator: LayoutCoordinate) {
        // Stored before the tracking check, so the latest coordinate is kept even while tracking
        // is off.
        lastCoordinator = coordinator
        if (!trackingEnabled) return

        if (coordinator.tail.isAttached) {
            if (lastCoordinator?.tail?.isAttached == true) {
                findParentFocusNode()?.propagateDraw(lastCoordinator)
            }
        } else {
            findParentFocusNode()?.propagateDraw(null)
        }
    }

    fun findParentFocusNode(): DelegatingPointerNode? {
        return if (isAttached) {
            ModifierNodeTraversal.findAncestorWithKey(this, DelegatingPointerNode.key) as? DelegatingPointerNode
        } else {
            null
        }
    }

    companion object {
        val key = ModifierNodeKey()
    }

    class ModifierNodeKey
}
