/*
 * Holds calls to an upstream stage until a wait queue is closed, parking callers that arrive
 * earlier as pending continuations.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * A [SuspendingStage] that parks callers until [waiters] releases them,
 * then forwards to [upstream].
 */
public class WaitingStage(private val upstream: SuspendingStage) : SuspendingStage {

    private val waiters = WaitQueue()

    override suspend fun invokeGated(block: (Any?) -> Any?): Any? {
        val released = synchronized(waiters.lock) { waiters.isClosed }
        if (!released) {
            suspendCancellableCoroutine<Unit> { cont ->
                synchronized(waiters.lock) {
                    // Rechecking the closed flag under the lock covers a close that happened after
                    // the first check, so no caller is queued after release.
                    if (waiters.isClosed) cont.resume(Unit) else waiters.pending.add(cont)
                }
                cont.invokeOnCancellation(CancelRemovalHandler(waiters, cont))
            }
        }
        return upstream.invokeGated(block)
    }
}
