/*
 * Bundles a scope, a dispatcher, a float progress state starting at 0 and a replaceable
 * ScrollStateModel first built with OrderingLambda.INSTANCE.
 */
package unnamed;

public final class ScrollModel {
    public final TaskDispatcher dispatcher;
    public final FloatStateHolder progress;
    public final ScopeProvider scope;
    public ScrollStateModel model;

    public ScrollModel(ScopeProvider scope, TaskDispatcher dispatcher) {
        ScrollStateModel initialModel = new ScrollStateModel(OrderingLambda.INSTANCE);
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.progress = ByteUtils.wrapFloat(0.0f);
        this.model = initialModel;
    }
}
