/*
 * Clears a search field when invoked. The shared state is set to the empty string first, then
 * onChange receives the same empty string, and Unit is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearSearchAction implements Function0 {
    public final Function1 onChange;
    public final MutableState3 state;

    public ClearSearchAction(MutableState3 state, Function1 onChange) {
        this.onChange = onChange;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue("");
        this.onChange.invoke("");
        return Unit.INSTANCE;
    }
}
