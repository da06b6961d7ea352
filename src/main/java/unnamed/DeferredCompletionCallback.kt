/*
 * Bridges a finished Deferred to a future completer: called with the completion cause, it cancels
 * the completer, fails it, or sets the result.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Deferred

class DeferredCompletionCallback(
    private val completer: FutureAdapter.CallbackCompleter<Any?>,
    private val deferred: Deferred<Any?>,
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        if (throwable != null) {
            if (throwable is CancellationException) {
                completer.cancel()
            } else {
                completer.setException(throwable)
            }
        } else {
            // A null cause means normal completion, so getCompleted returns the value without
            // suspending.
            completer.set(deferred.getCompleted())
        }
    }
}
