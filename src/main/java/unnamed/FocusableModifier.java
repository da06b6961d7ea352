/*
 * Reports itself as focusable only when a_4.y holds and the interop view currently has something
 * focusable.
 */
package unnamed;

public final class FocusableModifier extends androidx.compose.ui.d.c implements ValueListener {
   @Override
   public final void addListener(FocusableProvider provider) {
      provider.setCanFocus(this.a_4.y && ViewUtils2.getInteropView(this).hasFocusable());
   }
}
