/*
 * Function1 that ignores its Boolean argument and always calls the wrapped callback with the
 * negation of inverted; for example, inverted true gives callback(false).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NegatingCallback implements Function1 {
    public final Function1 callback;
    public final boolean inverted;

    public NegatingCallback(boolean z, Function1 function1) {
        this.callback = function1;
        this.inverted = z;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        this.callback.invoke(Boolean.valueOf(!this.inverted));
        return Unit.INSTANCE;
    }
}
