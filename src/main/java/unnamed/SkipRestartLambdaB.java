/*
 * Same test as SkipRestartLambdaA. With flags 10 (binary 1010), 10 & 3 is 2, so an active session
 * is invalidated; with 1 nothing happens. It returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkipRestartLambdaB implements Function2 {

    public static final SkipRestartLambdaB INSTANCE = new SkipRestartLambdaB();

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
