@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CancellableContinuationImpl

/**
 * Returns a handler that removes the [CancellableContinuationImpl] from the set under its lock.
 * @param continuation The [CancellableContinuationImpl] to remove.
 */
fun CancelRemovalHandler(
    set: ContinuationSet,
    continuation: CancellableContinuationImpl<*>,
): (cause: Throwable?) -> Unit {
    // The cause is ignored, so removal happens however the continuation ends. The lock guards the
    // set against concurrent changes.
    return { _: Throwable? ->
        synchronized(set.lock) { set.continuations.remove(continuation) }
    }
}
