/*
 * Reacts to the component's state changes: a false state resets the active listeners, and a true
 * state changes nothing.
 */
package unnamed;

public final class ToggleStateListener implements AppComponentInfo.StateListener
{
    public final AppComponentInfo component;
    
    public ToggleStateListener(final AppComponentInfo component) {
        this.component = component;
    }
    
    @Override
    public final void onStateChanged(final boolean b) {
        final AppComponentInfo component = this.component;
        if (!b) {
            // get() must return a non-null listeners object here, or the reset throws.
            component.activeListeners.get().reset();
            return;
        }
        component.getClass();
    }
}
