/*
 * Fills an accessibility node for one semantics node hosted in an AndroidComposeView. It first
 * runs the platform delegate's default initialization. It then reports the nearest matching
 * ancestor as the node's parent and adds traversal-before and traversal-after links. Each link
 * target is resolved to an embedded Android view when one holds that id, and otherwise to a
 * virtual id on the host view.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.AndroidComposeView

class ComposeAccessibilityDelegate(
    @JvmField val view: AndroidComposeView,
    @JvmField val semanticsNode: BottomSheetState,
    @JvmField val hostView: AndroidComposeView,
) : AccessibilityDelegateBase() {
    override fun populateAccessibilityNodeInfo(targetView: View, info: AccessibilityInfoBuilder) {
        val node = info.node
        platformDelegate.onInitializeAccessibilityNodeInfo(targetView, node)
        val view = view
        val accessibility = view.A
        if (accessibility.y()) {
            node.isVisibleToUser = false
        }
        val semanticsNode = semanticsNode
        val semanticsId = semanticsNode.semanticsId
        // The ancestor is the closest one accepted by SemanticsNodeSelector; it is null when none
        // matches, which also leads to -1 below.
        val parent = NodeLookup.findAncestor(semanticsNode, SemanticsNodeSelector)?.semanticsId
        // The root node is reported as having no parent
        val parentId =
            if (parent != null && parent != view.semanticsOwner.a().id) {
                parent
            } else {
                -1
            }
        val hostView = hostView
        // The builder stores the parent id here, not the node's own id, so it matches the value
        // passed to setParent.
        info.semanticsId = parentId
        node.setParent(hostView, parentId)
        val traversalBeforeVirtualId =
            accessibility
                .C
                .c(semanticsId)
        // -1 means there is no traversal-before target, so the link and the call that follows are
        // both skipped.
        if (traversalBeforeVirtualId != -1) {
            val traversalBefore = ViewHolderLookup.findViewHolder(
                view.`getAndroidViewsHandler$ui_release`(),
                traversalBeforeVirtualId
            )
            if (traversalBefore != null) {
                // An embedded view is linked directly; only when no holder matches is the id
                // treated as a virtual child of hostView.
                node.setTraversalBefore(traversalBefore)
            } else {
                node.setTraversalBefore(hostView, traversalBeforeVirtualId)
            }
            AndroidComposeView.c(
                view,
                semanticsId,
                node,
                accessibility.E
            )
        }
        // Same resolution as the before link, using the after mapping; -1 again skips it.
        val traversalAfterVirtualId = accessibility.D.c(semanticsId)
        if (traversalAfterVirtualId != -1) {
            val traversalAfter = ViewHolderLookup.findViewHolder(
                view.`getAndroidViewsHandler$ui_release`(),
                traversalAfterVirtualId,
            )
            if (traversalAfter != null) {
                node.setTraversalAfter(traversalAfter)
            } else {
                node.setTraversalAfter(hostView, traversalAfterVirtualId)
            }
            AndroidComposeView.c(
                view,
                semanticsId,
                node,
                accessibility.F
            )
        }
    }
}
