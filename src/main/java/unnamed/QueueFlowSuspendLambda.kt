/*
 * Suspend block for the prepend load. Under the state holder's lock, it turns the prepend channel
 * into a flow that runs SignalEmitter when collection starts. It then passes that flow to
 * LockScope.collectLoadFlow with PREPEND. Collection happens after the lock is released, and a
 * flow made by consumeAsFlow can be collected only once.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.withLock

class QueueFlowSuspendLambda(
    private val queue: LockScope
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val holder = queue.stateHolder
        val flow = holder.lock.withLock {
            val state = holder.state
            state.prependChannel.consumeAsFlow().onStart(SignalEmitter(state, null))
        }
        LockScope.collectLoadFlow(
            queue,
            flow,
            LoadDirection.PREPEND
        )
    }
}
