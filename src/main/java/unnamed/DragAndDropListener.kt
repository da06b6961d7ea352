/*
 * Routes Android view drag events into a tree of drop nodes. Each DragEvent is wrapped once and
 * dispatched by action to rootNode. On drag start, a visitor walks the root and, if the root
 * allows it, its descendants, sharing a boolean flag. Registered targets are then told the drag
 * started, and the targets list is emptied when the drag ends.
 */
package unnamed

import android.view.DragEvent
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.`DragAndDropModifierOnDragListener$modifier$1`
import kotlin.jvm.internal.Ref

class DragAndDropListener(composeView: AndroidComposeView.g) : View.OnDragListener, DropTargetRegistry {
    val rootNode: RootDropNode = RootDropNode(RootNodeCallback.INSTANCE)
    val targets: WeakRefList<DropTargetNode> = WeakRefList(0)
    val modifierListener: `DragAndDropModifierOnDragListener$modifier$1` =
        `DragAndDropModifierOnDragListener$modifier$1`(this)

    override fun hasTarget(node: RootDropNode): Boolean = targets.contains(node)

    override fun onDrag(view: View, event: DragEvent): Boolean {
        val dragEvent = DragEventWrapper(event)
        return when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                val hasTarget = Ref.BooleanRef()
                val visitor = DragStartVisitor(dragEvent, rootNode, hasTarget)
                // the descendants are only visited if the root lets the traversal continue
                if (visitor.invoke(rootNode) == TraversalAction.ContinueTraversal) {
                    NodeTraversal.forEachDescendant(rootNode, visitor)
                }
                // The flag is read after the traversal but before targets are notified. Returning
                // true from ACTION_DRAG_STARTED is how the view asks Android for the rest of this
                // drag's events.
                val started = hasTarget.element
                for (target in targets) {
                    target.onStarted(dragEvent)
                }
                started
            }
            // Only drop and drag start can answer true; location, exit, enter, end and unknown
            // actions always return false.
            DragEvent.ACTION_DROP -> rootNode.onDrop(dragEvent)
            DragEvent.ACTION_DRAG_LOCATION -> { rootNode.onDragEvent(dragEvent); false }
            DragEvent.ACTION_DRAG_EXITED -> { rootNode.traverseDescendants(dragEvent); false }
            DragEvent.ACTION_DRAG_ENTERED -> { rootNode.onEntered(dragEvent); false }
            // onEnded runs before the list is cleared, so the next drag starts with no registered
            // targets.
            DragEvent.ACTION_DRAG_ENDED -> { rootNode.onEnded(dragEvent); targets.clear(); false }
            else -> false
        }
    }
}
