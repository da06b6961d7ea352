/*
 * Wraps a coroutine context for scoped rebasing. When rebasing moves from a TrackingDispatcher to
 * any other dispatcher, that dispatcher's counter is zeroed before the new wrapper is returned.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

class DispatcherContext(context: CoroutineContext) : ScopedContext(context) {

    @OptIn(ExperimentalStdlibApi::class)
    override fun rebase(previous: ScopedContext, context: CoroutineContext): DispatcherContext {
        val key = CoroutineDispatcher.Key
        val previousDispatcher = previous.get(key)
        val newDispatcher = context.get(key)
        // Leaving a tracking dispatcher for a different one resets its counter
        if (previousDispatcher is TrackingDispatcher && previousDispatcher != newDispatcher) {
            previousDispatcher.counter = 0
        }
        // Only the incoming context is carried forward.
        return DispatcherContext(context)
    }
}
