/*
 * Holds a ChipCheckedStateManager and declares no methods, so it relies on the listener
 * interface's defaults.
 */
package unnamed;

public final class StatusObserverAdapter implements CheckableChip.Listener<CheckableChip<Object>> {
    public final ChipCheckedStateManager source;

    public StatusObserverAdapter(ChipCheckedStateManager chipCheckedStateManager) {
        this.source = chipCheckedStateManager;
    }
}
