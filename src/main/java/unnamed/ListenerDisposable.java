/*
 * Disposing removes the captured state holder from the observable node's holders collection.
 */
package unnamed;

public final class ListenerDisposable implements Disposable {
    public final ObservableNode node;
    public final ObservableNode.StateHolder holder;

    public ListenerDisposable(ObservableNode observableNode, ObservableNode.StateHolder stateHolder) {
        this.node = observableNode;
        this.holder = stateHolder;
    }

    @Override
    public final void dispose() {
        this.node.holders.remove(this.holder);
    }
}
