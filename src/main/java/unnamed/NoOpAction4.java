/*
 * Function with no parameters that does nothing and returns Kotlin's Unit when invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction4 implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
