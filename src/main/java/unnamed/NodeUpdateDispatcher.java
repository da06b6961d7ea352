/*
 * Pushes a change notice down a tree of BottomSheetState nodes. propagateUpdates first checks that
 * a node is idle, has no pending remeasure or placement, is not deactivated and is attached to the
 * root. If so, it walks the node's chain and calls onNodeChanged on each FocusTarget it reaches.
 * It then clears the node's pendingUpdate flag and recurses into every child.
 */
package unnamed;

public final class NodeUpdateDispatcher {
    public BottomSheetState[] children;
    public final JobList<BottomSheetState> pendingNodes = new JobList<>(new BottomSheetState[16]);

    public static void propagateUpdates(BottomSheetState bottomSheetState) {
        BottomSheetState.State state = BottomSheetState.State.Idle;
        // If any of the five checks fails, only the chain walk is skipped; the flag below is still
        // cleared and the children are still visited.
        if (bottomSheetState.layoutState.measurePass == state && !bottomSheetState.layoutState.remeasureRequested && !bottomSheetState.layoutState.placeRequested && !bottomSheetState.isDeactivated && bottomSheetState.isAttachedToRoot()) {
            // Walks the node chain and notifies every node of kind 0x100, including those behind delegating nodes.
            if ((bottomSheetState.nodes.head.e & 0x100) != 0) {
                androidx.compose.ui.d.c node = bottomSheetState.nodes.head;
                while (node != null) {
                    if ((node.d & 0x100) != 0) {
                        androidx.compose.ui.d.c current = node;
                        JobList jobList = null;
                        // Depth-first walk that uses jobList as an explicit stack. The stack is
                        // created lazily, only when a delegating node has two or more delegates
                        // with bit 0x100. The walk ends when current is null after popNext.
                        while (current != null) {
                            if (current instanceof FocusTarget) {
                                ((FocusTarget) current).onNodeChanged(NodeChainUtils.nodeFor((FocusTarget) current, 256));
                            } else if ((current.d & 0x100) != 0 && (current instanceof DelegatingNode)) {
                                androidx.compose.ui.d.c delegate = ((DelegatingNode) current).delegate;
                                int i = 0;
                                while (delegate != null) {
                                    if ((delegate.d & 0x100) != 0) {
                                        i++;
                                        // Example with matching delegates A, B and C: A becomes
                                        // current. At B, A and then B are pushed and current is
                                        // cleared. At C, C is pushed, so the stack holds A, B, C
                                        // and current stays null.
                                        if (i == 1) {
                                            current = delegate;
                                        } else {
                                            if (jobList == null) {
                                                jobList = new JobList(new androidx.compose.ui.d.c[16]);
                                            }
                                            if (current != null) {
                                                jobList.add(current);
                                                current = null;
                                            }
                                            jobList.add(delegate);
                                        }
                                    }
                                    delegate = delegate.r;
                                }
                                // a single matching delegate is visited next without using the stack
                                if (i == 1) {
                                    continue;
                                }
                            }
                            current = NodeChainUtils.popNext(jobList);
                        }
                    }
                    // The chain walk stops at the first node whose e field lacks bit 0x100, so
                    // nodes after it are never visited.
                    if ((node.e & 0x100) == 0) {
                        break;
                    }
                    node = node.r;
                }
            }
        }
        bottomSheetState.pendingUpdate = false;
        JobList childList = bottomSheetState.getChildren();
        int size = childList.size;
        if (size > 0) {
            Object[] content = childList.content;
            int i2 = 0;
            do {
                // Recursion goes one level deeper per tree level and visits children in list
                // order.
                propagateUpdates((BottomSheetState) content[i2]);
                i2++;
            } while (i2 < size);
        }
    }
}
