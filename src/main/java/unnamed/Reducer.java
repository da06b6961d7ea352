/*
 * Computes a new ScrollModel from the current one and an Action.
 */
package unnamed;

public interface Reducer<S> extends ObservableNode.ConfigBuilder<S> {
    ScrollModel reduce(ScrollModel state, Action action);
}
