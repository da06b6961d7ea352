/*
 * Suspend lambda that finds a dispatcher for the calling coroutine's context and dispatches its
 * owner to it.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class AwaitSuspendLambda(val owner: FrameTimeConsumer) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return DispatcherProvider.forContext(coroutineContext).dispatch(owner)
    }
}
