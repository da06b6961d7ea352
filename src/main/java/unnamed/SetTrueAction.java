/*
 * No-argument callback that sets the held MutableState3 to Boolean.TRUE each time it is invoked
 * and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAction implements Function0 {
    public final MutableState3 flag;


    public SetTrueAction(MutableState3 flag) {
        super();
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        this.flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
