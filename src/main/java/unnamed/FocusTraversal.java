/*
 * Searches the Compose modifier-node tree below a focus target for other focus targets, using an
 * explicit stack rather than recursion over layout children. findActiveFocusTarget follows focus
 * state downward to the node that actually holds focus. findFocusedChild returns the first focused
 * descendant without going further. The other two helpers read a target's coordinator for its
 * bounds and for whether it is attached and placed.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusTargetNode;

import kotlin.NoWhenBranchMatchedException;

public final class FocusTraversal {
    /**
     * Returns the node holding focus at or below this target, or null when this target is
     * Inactive. An ActiveParent hands the question to each descendant target in turn and returns
     * the first non-null answer, recursing level by level.
     */
    public static final FocusTargetNode findActiveFocusTarget(FocusTargetNode focusTargetNode) {
        WindowFocusState focusState = focusTargetNode.getFocusState();
        switch (focusState) {
            case Inactive:
                return null;
            case Active:
            case Captured:
                return focusTargetNode;
            case ActiveParent:
                // Searching under an unattached root throws instead of returning null.
                Modifier.Node root = focusTargetNode.node;
                if (!root.isAttached) {
                    throw new IllegalStateException("visitChildren called on an unattached node");
                }
                // Stack of branches to visit, with initial capacity 16; taking from the end makes
                // the search depth-first, last pushed first.
                JobList branches = new JobList(new Modifier.Node[16]);
                Modifier.Node firstChild = root.child;
                // With no child in its own modifier chain, the root's layout-node children become
                // the starting branches.
                if (firstChild == null) {
                    NodeChainUtils.addLayoutNodeChildren(branches, root);
                } else {
                    branches.add(firstChild);
                }
                while (branches.isNotEmpty()) {
                    Modifier.Node branch = (Modifier.Node) branches.removeAt(branches.size - 1);
                    // 0x400 is the kind bit of focus target nodes
                    if ((branch.aggregateChildKindSet & 0x400) == 0) {
                        // No node from this branch downward carries the focus-target bit, so
                        // nothing here can match and the search moves straight to the branch's
                        // layout-node children.
                        NodeChainUtils.addLayoutNodeChildren(branches, branch);
                        continue;
                    }
                    // Walks down the chain to the first node whose own kind set has the bit. After
                    // that node and its delegates are searched, the break ends this branch, so
                    // nodes further down it and its layout children are not pushed.
                    for (; branch != null; branch = branch.child) {
                        if ((branch.kindSet & 0x400) != 0) {
                            JobList stack = null;
                            Modifier.Node current = branch;
                            while (current != null) {
                                if (current instanceof FocusTargetNode) {
                                    FocusTargetNode found = findActiveFocusTarget((FocusTargetNode) current);
                                    if (found != null) {
                                        return found;
                                    }
                                } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                                    // Counts this node's delegates that carry the bit. The first
                                    // becomes the next node to visit; from the second on, the
                                    // pending node and every further match go onto a lazily
                                    // created stack. Example: matches A, B, C leave the stack as
                                    // A, B, C with current null, so C is popped first.
                                    int count = 0;
                                    for (Modifier.Node delegate = ((DelegatingNode) current).delegate; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 0x400) != 0) {
                                            if (++count == 1) {
                                                current = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new JobList(new Modifier.Node[16]);
                                                }
                                                if (current != null) {
                                                    stack.add(current);
                                                    current = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                    }
                                    // A single matching delegate is visited directly
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // Reached after a target that found nothing, a node with no
                                // matching delegate, or two or more matching delegates; the next
                                // node comes from the delegate stack, and this branch is done when
                                // pop yields null.
                                current = NodeChainUtils.pop(stack);
                            }
                            break;
                        }
                    }
                }
                // No descendant target reported focus.
                return null;
            default:
                // Thrown for any state other than the four handled above.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the target's bounds as computed by the owner of its coordinator, or BoundsRect.EMPTY
     * when the target has no coordinator.
     */
    public static final BoundsRect getFocusRect(FocusTargetNode focusTargetNode) {
        MeasureScope2 coordinator = focusTargetNode.coordinator;
        if (coordinator != null) {
            return BoundsMapper.ownerOf(coordinator).boundsOf(coordinator, false);
        }
        return BoundsRect.EMPTY;
    }

    /**
     * Returns the first attached descendant target whose state is Active, ActiveParent or
     * Captured. It uses the same stack walk as findActiveFocusTarget but does not recurse into a
     * match. An unattached node yields null instead of throwing.
     */
    public static final FocusTargetNode findFocusedChild(FocusTargetNode focusTargetNode) {
        if (!focusTargetNode.node.isAttached) {
            return null;
        }
        if (!focusTargetNode.node.isAttached) {
            throw new IllegalStateException("visitChildren called on an unattached node");
        }
        JobList branches = new JobList(new Modifier.Node[16]);
        Modifier.Node firstChild = focusTargetNode.node.child;
        if (firstChild == null) {
            NodeChainUtils.addLayoutNodeChildren(branches, focusTargetNode.node);
        } else {
            branches.add(firstChild);
        }
        while (branches.isNotEmpty()) {
            Modifier.Node branch = (Modifier.Node) branches.removeAt(branches.size - 1);
            if ((branch.aggregateChildKindSet & 0x400) == 0) {
                NodeChainUtils.addLayoutNodeChildren(branches, branch);
                continue;
            }
            for (; branch != null; branch = branch.child) {
                if ((branch.kindSet & 0x400) != 0) {
                    JobList stack = null;
                    Modifier.Node current = branch;
                    while (current != null) {
                        if (current instanceof FocusTargetNode) {
                            FocusTargetNode target = (FocusTargetNode) current;
                            // Detached targets are passed over even when their state would match.
                            if (target.node.isAttached) {
                                WindowFocusState focusState = target.getFocusState();
                                switch (focusState) {
                                    case Active:
                                    case ActiveParent:
                                    case Captured:
                                        return target;
                                    case Inactive:
                                    default:
                                        // An Inactive target falls through to the pop below, so
                                        // nodes after it in its chain are not searched.
                                        break;
                                }
                            }
                        } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                            int count = 0;
                            for (Modifier.Node delegate = ((DelegatingNode) current).delegate; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 0x400) != 0) {
                                    if (++count == 1) {
                                        current = delegate;
                                    } else {
                                        if (stack == null) {
                                            stack = new JobList(new Modifier.Node[16]);
                                        }
                                        if (current != null) {
                                            stack.add(current);
                                            current = null;
                                        }
                                        stack.add(delegate);
                                    }
                                }
                            }
                            if (count == 1) {
                                continue;
                            }
                        }
                        current = NodeChainUtils.pop(stack);
                    }
                    break;
                }
            }
        }
        return null;
    }

    /**
     * True only when the target has a coordinator whose bottomSheetState is non-null, attached and
     * placed; the coordinator field is read again for the second check.
     */
    public static final boolean hasFocusedVisibleOwner(FocusTargetNode focusTargetNode) {
        MeasureScope2 coordinator = focusTargetNode.coordinator;
        PlacedNode nodeState;
        PlacedNode nodeState2;
        return (coordinator != null && (nodeState = coordinator.bottomSheetState) != null && nodeState.isAttached())
                && ((coordinator = focusTargetNode.coordinator) != null && (nodeState2 = coordinator.bottomSheetState) != null && nodeState2.isPlaced());
    }
}
