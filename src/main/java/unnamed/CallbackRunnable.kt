/*
 * Runs the block on whichever thread executes this, unless the shared flag is already set, and
 * hands its result or any thrown error to the callback.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class CallbackRunnable<T>(
    val cancelled: AtomicBoolean,
    val callback: FutureAdapter.Completion<T>,
    val block: () -> T
) : Runnable {
    override fun run() {
        if (!cancelled.get()) {
            try {
                val result = block()
                callback.complete(result)
            } catch (e: Throwable) {
                callback.completeExceptionally(e)
            }
        }
    }
}
