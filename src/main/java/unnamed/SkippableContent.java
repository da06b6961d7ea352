/*
 * Calls x on the y00 argument only when the flags' low two bits equal 2 and r returns true; for
 * example 6 qualifies, since 6 & 3 = 2. Always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkippableContent implements Function2 {
    public static final SkippableContent instance = new SkippableContent();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        y00 composer = (y00) composerObject;
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.r()) {
            composer.x();
        }

        return Unit.INSTANCE;
    }
}
