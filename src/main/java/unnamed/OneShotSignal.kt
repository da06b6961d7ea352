/*
 * Lets coroutines wait for the first onInteract call. awaitSignal suspends while signaled is false
 * and stores its continuation. The first onInteract resumes it; later calls do nothing, and
 * awaitSignal returns at once after the signal.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class OneShotSignal : InteractionNode {
    var signaled = false
    var continuation: Continuation<Unit>? = null
    override fun onInteract() {
        if (!signaled) {
            signaled = true
            continuation?.resume(Unit)
            continuation = null
        }
    }

    suspend fun awaitSignal() {
        if (!signaled) {
            // A waiter replaced by this one is resumed once this one is
            val previous = continuation
            suspendCoroutine<Unit> {
                continuation = it
            }
            previous?.resume(Unit)
        }
    }
}
