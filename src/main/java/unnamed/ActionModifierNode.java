/*
 * Forwards every addListener call's provider to the function held by the handler field.
 */
package unnamed;

public final class ActionModifierNode extends androidx.compose.ui.d.c implements ValueListener {
    public FunctionAdapterWrapper handler;

    @Override
    public final void addListener(FocusableProvider focusManager) {
        this.handler.function.invoke(focusManager);
    }
}
