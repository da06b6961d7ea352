/*
 * Collects focus nodes that are waiting for invalidation in three sets. It asks the owner to run
 * invalidateNodes only when an add makes the pending total 1, so there is one request per batch.
 */
package unnamed;

import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.platform.AndroidComposeView$h;

public final class FocusInvalidationHolder {
    public final AndroidComposeView$h owner;
    public final FocusController invalidator;
    public final NodeSet<FocusTargetNode> focusTargets;
    public final NodeSet<FocusRequestNode> focusRequesters;
    public final NodeSet<FocusEventNode> focusEventNodes;
    public final NodeSet<FocusTargetNode> focusTargetsBackup;

    public FocusInvalidationHolder(AndroidComposeView$h owner, FocusController invalidator) {
        this.owner = owner;
        this.invalidator = invalidator;
        focusTargets = SnapshotStateFactory.create();
        focusRequesters = SnapshotStateFactory.create();
        focusEventNodes = SnapshotStateFactory.create();
        focusTargetsBackup = SnapshotStateFactory.create();
    }

    /**
     * Checks only the three pending sets; focusTargetsBackup does not count.
     */
    public final boolean hasInvalidations() {
        return focusTargets.isNotEmpty() || focusEventNodes.isNotEmpty() || focusRequesters.isNotEmpty();
    }

    public final void scheduleInvalidation(
            NodeSet invalidationQueue,
            NodeProvider requestFocusInvalidation) {
        // A node that is already queued returns here, so a duplicate never triggers a second
        // request.
        if (!invalidationQueue.add(requestFocusInvalidation)) return;
        // When the queue is one of the three sets, a total of 1 means this is the first pending
        // node. Adding a target to empty sets gives 1 and posts; a requester added next gives 2
        // and posts nothing.
        if ((focusTargets.size + focusRequesters.size + focusEventNodes.size) != 1) return;

        InvalidateRef ref = new InvalidateRef(
                0,
                this,
                FocusInvalidationHolder.class,
                "invalidateNodes",
                "invalidateNodes()V",
                0);
        owner.invoke(ref);
    }
}
