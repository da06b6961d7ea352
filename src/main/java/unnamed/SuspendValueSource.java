/*
 * Suspending source of Size2 values, with a shared default wrapping Size2.DEFAULT.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

public interface SuspendValueSource {
    @JvmField
    ValueSource DEFAULT = new ValueSource(Size2.DEFAULT);

    Object fetchValue(Continuation<? super Size2> continuation);
}
