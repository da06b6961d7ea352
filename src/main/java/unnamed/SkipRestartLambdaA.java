/*
 * Singleton callback that invalidates the session only when the int's low two bits equal 2 and
 * isActive is true; for example, 2 or 6 qualify and 3 does not.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkipRestartLambdaA implements Function2 {

    public static final SkipRestartLambdaA INSTANCE = new SkipRestartLambdaA();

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
