/*
 * Adapts a coroutine Deferred to a FutureAdapter future by forwarding its result, cancellation or
 * failure to the completer once it finishes.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred

fun <T> Deferred<T>.toFuture(): FutureAdapter.AdapterFuture<T> =
    FutureAdapter.getFuture { completer ->
        invokeOnCompletion { cause ->
            when (cause) {
                // A null cause means normal completion, so getCompleted has a value to return.
                null -> completer.set(getCompleted())
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(cause)
            }
        }
        "Deferred.toFuture"
    }
