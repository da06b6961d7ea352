/*
 * When run, this settles a coroutine from a CameraSession future. A cancelled future cancels the
 * continuation; otherwise the continuation resumes with the result.
 */
package unnamed

import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuationImpl

class FutureResumeRunnable<T>(
    private val future: CameraSession<T>,
    private val continuation: CancellableContinuationImpl<T>
) : Runnable {

    override fun run() {
        if (future.isCancelled) {
            continuation.cancel()
        } else {
            try {
                continuation.resume(FutureHelper.getResult(future))
            } catch (e: ExecutionException) {
                // The ExecutionException wrapper is dropped, so the coroutine sees the underlying
                // cause.
                continuation.resumeWithException(e.cause!!)
            }
        }
    }
}
