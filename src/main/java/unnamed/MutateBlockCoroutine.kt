/*
 * Runs a block as one prioritized mutation on a shared holder. The caller's job first claims the
 * holder's current slot, then the block runs under the holder's mutex, and the slot is released
 * afterwards. A claim of equal or higher priority cancels the job that held the slot.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

internal class MutateBlockCoroutine<T, R>(
    private val priority: MutationPriority,
    private val mutator: JobStateHolder,
    private val block: suspend (T) -> R,
    private val argument: T
) : suspend (CoroutineScope) -> R {

    override suspend fun invoke(scope: CoroutineScope): R {
        // The !! throws if the scope's context carries no Job.
        val slot = JobStateHolder.Slot(priority, scope.coroutineContext[Job]!!)
        // Take over the current slot unless a higher-priority mutation holds it; the displaced one is cancelled.
        while (true) {
            val current = mutator.currentSlot.get()
            if (current != null && slot.state < current.state) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // If another caller swapped the slot in between, the compare-and-set fails and the
            // loop re-reads and retries.
            if (mutator.currentSlot.compareAndSet(current, slot)) {
                current?.job?.cancel(MutationInterruptedCancellation("Mutation interrupted"))
                break
            }
        }
        return mutator.mutex.withLock {
            try {
                block(argument)
            } finally {
                // Clears the slot only if it is still this one, so a newer mutation's claim is
                // left intact.
                mutator.currentSlot.compareAndSet(slot, null)
            }
        }
    }
}
