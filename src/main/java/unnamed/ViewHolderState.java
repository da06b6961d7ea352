package unnamed;

/**
 * A mutable holder that pairs a ViewConfigHolder host with a counter and a pending DragDelta.
 */
public final class ViewHolderState {
    public int count;
    public final ViewConfigHolder host;
    public DragDelta pendingEvent;

    public ViewHolderState(ViewConfigHolder viewConfigHolder) {
        this.host = viewConfigHolder;
    }
}
