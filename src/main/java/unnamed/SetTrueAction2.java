/*
 * Sets the captured Compose MutableState to true on each call and returns Unit; repeated calls
 * leave the value true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAction2 implements Function0 {
    public final androidx.compose.runtime.MutableState state;

    @Override
    public final Object invoke() {
        this.state.setValue(true);
        return Unit.INSTANCE;
    }

    public SetTrueAction2(androidx.compose.runtime.MutableState mutableState3) {
        this.state = mutableState3;
    }
}
