/*
 * Declares one hook that receives a DelegatingDrawScope to draw a node.
 */
package unnamed;

public interface DrawableNodeHandler extends androidx.compose.ui.d.b {
    void onDrawNode(DelegatingDrawScope scope);
}
