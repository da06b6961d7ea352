/*
 * Disposable that takes a DelayedSpec held in a state value, hands a copy of it to an optional
 * listener, and clears the state to null.
 */
package unnamed;

public final class ValueDisposable implements Disposable {

    public final StateValue valueState;
    public final EventHandler listener;

    public ValueDisposable(StateValue valueState, EventHandler listener) {
        this.valueState = valueState;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        StateValue valueState = this.valueState;
        SpecEvent.DelayedSpec value = (SpecEvent.DelayedSpec) valueState.getValue();
        if (value != null) {
            SpecEvent.DelayedSpecCopy specCopy = new SpecEvent.DelayedSpecCopy(value);
            EventHandler listener = this.listener;
            if (listener != null) {
                listener.accepts(specCopy);
            }
            // The state is cleared even when there is no listener, so a second dispose does
            // nothing.
            valueState.setValue(null);
        }
    }
}
