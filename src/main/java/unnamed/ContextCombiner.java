/*
 * A two-argument function that casts the accumulator to String and the element to
 * CoroutineContext.Element, then returns CombinedContext.a on them.
 */
package unnamed;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextCombiner implements Function2 {
    @Override
    public final Object invoke(Object acc, Object element) {
        return CombinedContext.a((String) acc, (CoroutineContext.Element) element);
    }
}
