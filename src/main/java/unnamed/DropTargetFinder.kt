/*
 * Visits drag-and-drop nodes in a tree traversal when a drag session starts and checks each
 * attached node's child reference.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class DropTargetFinder(startEvent: DragStartEvent, node: DragAndDropNode, private val found: Ref.BooleanRef) :
    Lambda<TraversalAction>(1), Function1<DragAndDropNode, TraversalAction> {
    override fun invoke(p1: DragAndDropNode): TraversalAction {
        // Detached nodes are skipped together with their subtree.
        return if (p1.isAttached) {
            val child = p1.child
            // A non-null child breaks the start-of-session rule, so the message is logged and the
            // exception ends the traversal.
            if (child != null) {
                IllegalStateLogger.log("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                throw NullPointerException()
            } else {
                p1.child = null
                found.element = found.element or false
                TraversalAction.ContinueTraversal
            }
        } else {
            TraversalAction.SkipSubtreeAndContinueTraversal
        }
    }
}
