package unnamed

import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlinx.coroutines.suspendCancellableCoroutine

private val TAG = NG1.b("WorkerWrapper")

/**
 * Returns the result of the future; an ExecutionException is replaced by its cause
 * so that the real failure is exposed.
 */
public suspend fun <R> dF1<R>.awaitFutureSuspend(c: androidx.work.c): R {
    try {
        // Fast path when the future has already finished, so no suspension is needed. An
        // ExecutionException is rethrown as its cause.
        if (isDone) return getFutureResult()
    } catch (e: ExecutionException) {
        throw e.cause!!
    }
    return suspendCancellableCoroutine { cont ->
        g(Jk3(this, cont), tt0.INSTANCE)
        // Only cancellation by androidx.work.a cancels the underlying future, with interruption.
        // Other cancellation causes leave it running.
        cont.invokeOnCancellation { handler ->
            if (handler is androidx.work.a) {
                NG1
                    .c()
                    .a(
                        TAG,
                        "Cancelling work for " + c.getId()
                    )
                cancel(true)
            }
        }
    }
}

// retries get() after an interruption and restores the thread's interrupt flag afterwards
fun<V> Future<V>.getFutureResult(): V {
    var interrupted = false
    try {
        while (true) {
            try {
                return get()
            } catch (exception: InterruptedException) {
                interrupted = true
            }
        }
    } finally {
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }
}
