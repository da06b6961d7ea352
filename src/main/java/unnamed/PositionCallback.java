/*
 * Listener that forwards its stored int to onValueChanged on the ImagePickerSession it receives.
 * The argument must be of that type.
 */
package unnamed;

public final class PositionCallback implements ListenerRegistry.CheckedChangeListener {
    public final int value;

    public PositionCallback(int i) {
        this.value = i;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlayerEvents.ImagePickerSession) obj).onValueChanged(this.value);
    }
}
