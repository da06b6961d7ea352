@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.ExecutionException
import kotlin.Result
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuationImpl

/**
 * Resumes the provided [continuation] with the outcome of the provided [futureToObserve], or
 * cancels it if the future was cancelled.
 */
class FutureObserver<T>(
    private val futureToObserve: CameraSession<T>,
    private val continuation: CancellableContinuationImpl<T>
) : Runnable {
    override fun run() {
        // A cancelled future cancels the continuation instead of resuming it with a value or an
        // error.
        if (this.futureToObserve.isCancelled) {
            continuation.cancel()
        } else {
            try {
                continuation.resumeWith(Result.success(
                    getFutureResult(futureToObserve)
                ))
            } catch (e: ExecutionException) {
                // The ExecutionException wrapper is removed so the caller sees the original
                // failure. cause!! throws if there is no cause.
                continuation.resumeWithException(e.cause!!)
            }
        }
    }
}
