/*
 * Suspends until the Lifecycle's state from b() is at least STARTED, and returns at once if it
 * already is.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.lifecycle.Lifecycle

object LifecycleAwaiter {

    suspend fun awaitStarted(lifecycle: Lifecycle) {
        if (lifecycle.b().isAtLeast(Lifecycle.State.STARTED)) return
        var observer: LifecycleObserverImpl? = null
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                val lifecycleObserver = LifecycleObserverImpl(continuation)
                observer = lifecycleObserver
                lifecycle.a(lifecycleObserver)
            }
        } finally {
            // Runs on resume, failure or cancellation, and only if the observer was created and
            // handed to a.
            observer?.let { lifecycle.c(it) }
        }
    }
}
