/*
 * Runs a block under the holder's mutex after claiming the holder's state with a priority request.
 * A request of equal or higher priority replaces the current one and cancels its job. A
 * lower-priority request is refused with CancellationException. When the block ends or throws, the
 * state is cleared only if this request still owns it.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

class PriorityMutexRunner<T>(
    private val priority: MutationPriority,
    private val holder: MutationHolder,
    private val block: suspend () -> T,
) {
    suspend fun run(scope: CoroutineScope): T {
        // The non-null assertion throws if the scope's context has no Job.
        val ctx = scope.coroutineContext[Job]!!
        val request = MutationHolder.Request(priority, ctx)

        var oldState: MutationHolder.Request?
        do {
            oldState = holder.state.get()
            // Ties go to the newcomer: with two requests of equal priority, the later one replaces
            // the earlier.
            val hasPriority = oldState == null || request.priority >= oldState.priority
            if (!hasPriority) {
                throw CancellationException("Current mutation had a higher priority")
            }
        } while (!holder.state.compareAndSet(oldState, request))

        // The replaced job is cancelled only after the compare-and-set loop has installed this
        // request.
        oldState?.job?.cancel()

        return holder.mutex.withLock {
            try {
                block()
            } finally {
                do {
                    val success = holder.state.compareAndSet(request, null)
                    val isNewRequestRunning = holder.state.get() != request
                    if (isNewRequestRunning) {
                        // We should never override a different request.
                        break
                    }
                } while (!success)
            }
        }
    }
}
