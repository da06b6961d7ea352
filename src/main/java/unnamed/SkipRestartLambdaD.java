/*
 * Wrapped by ComposableLambdas5.DEFAULT_LAMBDA. It invalidates the session when flags & 3 is 2 and
 * the session is active, as with flags 2 but not 1 or 3.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkipRestartLambdaD implements Function2 {

    public static final SkipRestartLambdaD INSTANCE = new SkipRestartLambdaD();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession session = (MutableSession) obj;
        int iIntValue = ((Number) obj2).intValue();
        if ((iIntValue & 3) == 2 && session.isActive()) {
            session.invalidate();
        }
        return Unit.INSTANCE;
    }
}
