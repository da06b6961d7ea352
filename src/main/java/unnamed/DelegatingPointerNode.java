/*
 * A modifier node that runs its drawing block and then forwards the same draw scope to the nearest
 * matching ancestor, which does the same in turn. All instances return one shared marker object
 * from getTraverseKey.
 */
package unnamed;

public final class DelegatingPointerNode extends androidx.compose.ui.d.c implements FocusNode {
    public final FloatSupplier block;
    public final DefaultMarker defaultValue;
    /**
     * A single instance shared by every node, so the traverse keys of any two nodes are the same
     * object.
     */
    public static final DefaultMarker DEFAULT_MARKER = new DefaultMarker();

    public DelegatingPointerNode(FloatSupplier block) {
        this.block = block;
        defaultValue = DEFAULT_MARKER;
    }

    @Override
    public final Object getTraverseKey() {
        return defaultValue;
    }

    /**
     * Runs its own block before its ancestor's, so the innermost node draws first. The recursion
     * stops when no ancestor is found.
     */
    public final void propagateDraw(DrawScope3 drawScope) {
        block.invoke(drawScope);

        DelegatingPointerNode ancestorNode = (DelegatingPointerNode) ModifierNodeTraversal.findAncestorMatchingNode(this);
        if (ancestorNode != null) {
            ancestorNode.propagateDraw(drawScope);
        }
    }

    public static final class DefaultMarker {
    }
}
