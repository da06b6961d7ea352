/*
 * Contract for a handler that exposes a modifier and attachment state, scrolls by a long offset,
 * and flings through a Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface PointerInputHandler {

    androidx.compose.ui.d getModifier();

    boolean isAttached();

    long scrollBy(long offset, int source, ScrollHandler handler);

    Object fling(long velocity, FlingHandler handler, Continuation continuation);
}
