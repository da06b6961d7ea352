/*
 * When invoked, sets the held state to false and then passes false to the callback, so the
 * callback already sees the state as false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetStateAction3 implements Function0 {

    public final Function1 onResult;
    public final MutableState3 state;

    public ResetStateAction3(MutableState3 mutableState3, Function1 function1) {
        this.onResult = function1;
        this.state = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.state.setValue(false);
        this.onResult.invoke(false);
        return Unit.INSTANCE;
    }
}
