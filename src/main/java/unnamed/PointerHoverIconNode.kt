package unnamed

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref

/**
 * A [androidx.compose.ui.Modifier.Node] that manages the current [PointerIcon] for its children.
 */
class PointerHoverIconNode(
    var icon: PointerIcon?
) : Modifier.Node(), FocusNode, PointerInputModifierNode, LifecycleNode {
    /**
     * Every instance shares this key, so the typed ancestor and subtree traversals find other
     * hover-icon nodes.
     */
    override val traverseKey: Any
        get() = hoverIconName

    // Whether hovering over this node currently gives it control of the pointer icon.
    var hoverActive = false

    override fun onDetach() {
        // Reset the icon if this node had control of the pointer icon.
        resetIcon()
    }

    override fun onCancelPointerInput() {
        // Reset the icon when pointer input is cancelled.
        resetIcon()
    }

    override fun onPointerEvent(
        pointerEvent: FlowResultValue,
        pass: LoadPhase,
        bounds: Long
    ) {
        // Only the Main pass changes hover state, so each event is handled once.
        if (pass == LoadPhase.Main) {
            when {
                // Event type 4 starts the hover, event type 5 ends it
                PointerEventTypes.isSame(pointerEvent.type, 4) -> {
                    this.hoverActive = true
                    updateIconIfNeeded()
                }

                PointerEventTypes.isSame(pointerEvent.type, 5) -> {
                    resetIcon()
                }
            }
        }

    }

    fun applyIcon() {
        // Prefer the icon of a recorded ancestor, else use this node's own icon
        val ancestor = Ref.ObjectRef<PointerHoverIconNode>()
        ModifierNodeTraversal.visitAncestorsIf(this) { node: PointerHoverIconNode ->
            if (node.hoverActive) {
                ancestor.element = node
                TraversalAction.CancelTraversal
            } else {
                TraversalAction.ContinueTraversal
            }
        }
        val iconToSet = ancestor.element?.icon ?: this.icon
        // Without an icon service nothing is set.
        val contextService = Resolver2.currentValueOf(this, LocalPointerIconService)
        contextService?.setIcon(iconToSet)
    }

    fun updateIconIfNeeded() {
        var noActiveDescendant = true
        // The walk stops at the first hovering descendant, since one is enough to keep this node
        // from setting the icon.
        ModifierNodeTraversal.visitSubtreeIf(this) { node: PointerHoverIconNode ->
            if (node.hoverActive) {
                noActiveDescendant = false
                TraversalAction.CancelTraversal
            } else {
                TraversalAction.ContinueTraversal
            }
        }
        if (noActiveDescendant) {
            // We should only update the icon if there are not any active descendants. That overrides us.
            applyIcon()
        }
    }

    fun resetIcon() {
        // A node that never gained control leaves the icon alone, so detach or cancel on a
        // non-hovering node has no effect.
        if (this.hoverActive) {
            this.hoverActive = false
            // The traversal and service lookup run only while attached; a detached node just
            // clears its flag.
            if (isAttached) {
                // Update the icon of the ancestor or clear the icon if there is no active ancestor
                var ancestor: PointerHoverIconNode? = null
                ModifierNodeTraversal.visitAncestorsIf(this) { node: PointerHoverIconNode ->
                    if (node.hoverActive) {
                        ancestor = node
                        TraversalAction.CancelTraversal
                    } else {
                        TraversalAction.ContinueTraversal
                    }
                }
                val activeAncestor = ancestor
                // Control passes to the nearest hovering ancestor, which applies its own icon.
                if (activeAncestor != null) {
                    activeAncestor.applyIcon()
                } else {
                    val contextService = Resolver2.currentValueOf(
                        this,
                        LocalPointerIconService
                    )
                    contextService?.setIcon(null)
                }
            }
        }
    }

    val hoverIconName: String = "androidx.compose.ui.input.pointer.PointerHoverIcon"
}
