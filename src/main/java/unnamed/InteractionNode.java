/*
 * Extends androidx.compose.ui.d.b with a single onInteract callback.
 */
package unnamed;

public interface InteractionNode extends androidx.compose.ui.d.b {
    public void onInteract();
}
