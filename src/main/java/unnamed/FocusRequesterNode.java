/*
 * Deprecated interface whose one declared member returns a FocusRequesterState.
 */
package unnamed;

@kotlin.Deprecated(message = "Use FocusRequesterModifierNode instead")
public interface FocusRequesterNode extends androidx.compose.ui.d.b {

    FocusRequesterState getRequester();
}
