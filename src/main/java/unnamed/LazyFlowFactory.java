/*
 * A lambda whose result depends on the kind given at construction: kind 0 creates a
 * MutableStateFlow that starts at null, and every other kind returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LazyFlowFactory implements Function0 {

    public final int kind;

    public LazyFlowFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // A new flow is made on each call, so two invocations never share state.
                MutableStateFlow flow = StateFlowKt.MutableStateFlow(null);
                return flow;
            default:
                return Unit.INSTANCE;
        }
    }
}
