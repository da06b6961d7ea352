package unnamed;

public final class ModifierNodes {
    // Walks the child chain and stops at the first node whose kind bits include 2.
    public static final androidx.compose.ui.d.c findNodeMatching(NodeProvider nodeProvider, int i) {
        androidx.compose.ui.d.c node = nodeProvider.getNode().r;
        androidx.compose.ui.d.c result = null;
        // If the first node's e field shares no bits with i, this returns null without walking the
        // chain.
        if (node == null || (node.e & i) == 0) {
            return null;
        }
        while (node != null) {
            if ((node.d & 2) != 0) {
                return result;
            }
            if ((node.d & i) != 0) {
                return node;
            }
            node = node.r;
        }
        return result;
    }
}
