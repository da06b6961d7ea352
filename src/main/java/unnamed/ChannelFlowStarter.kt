/*
 * Under the state holder's lock, turns the state's append channel into a flow that runs an
 * AppendStartAction when collection starts. The lock is released before that flow is handed to
 * collectLoads as an APPEND load.
 */
package unnamed

import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.withLock

class ChannelFlowStarter(private val source: SnapshotFetcher<Any, Any>) {
    suspend operator fun invoke() {
        val holder = source.stateHolder
        holder.lock.withLock {
            val state = holder.state
            state.appendChannel.consumeAsFlow().onStart(AppendStartAction(state, null))
        }
            .let { task -> source.collectLoads(task, fG1.APPEND) }
    }
}
