/*
 * Kotlin supplier that always returns Boolean.FALSE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FalseSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
