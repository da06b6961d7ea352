/*
 * Predicate that returns true for any object that is not a VersionNumber, including null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NotSpannableFilter implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return Boolean.valueOf(!(obj instanceof VersionNumber));
    }
}
