/*
 * Adds a single onNodeReset callback on top of the extended node interface.
 */
package unnamed;

public interface ResettableModifierNode extends androidx.compose.ui.d.b {
	void onNodeReset();
}
