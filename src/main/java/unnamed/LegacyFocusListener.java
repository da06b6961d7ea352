/*
 * Deprecated modifier element with a no-argument focus-changed callback.
 */
package unnamed;

@kotlin.Deprecated(message = "Use FocusEventModifierNode instead")
public interface LegacyFocusListener extends androidx.compose.ui.Modifier.Element {
    void onFocusChanged();
}
