/*
 * Invalidates an active session when the flags masked with 3 give 2; for example, 14 & 3 = 2.
 * Flags 0 or 3 leave it alone, and Unit is returned either way.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkipRestartLambdaC implements Function2 {

    public static final SkipRestartLambdaC INSTANCE = new SkipRestartLambdaC();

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
