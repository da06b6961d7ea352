/*
 * Groups unrelated static helpers: a scroll offset calculation, a bridge that suspends a coroutine
 * on a future, a factory for a fragment lazy, and a routine that completes a callback from a
 * status.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.Status
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine

class FutureUtils2 {
    companion object {
        // Picks offset, offset - start, 0 or end - start depending on where offset lies and on reverse.
        @JvmStatic
        fun computeScrollDelta(offset: Int, start: Int, end: Int, reverse: Boolean): Int {
            var value = 0
            if (start < end) {
                // Not reversed, with start 30 and end 50: offset 40 gives 40 - 30 = 10, offset 5
                // gives 5 because 20 > 5, and offset 25 fails both tests and gives 0.
                if (if (!reverse) start <= offset else end - start > offset) {
                    if (reverse) return offset
                    return offset - start
                }
                if (if (reverse) start <= offset else end - start > offset) {
                    if (!reverse) return offset
                    return offset - start
                }
                if (!reverse) return value
            } else if (reverse) return value
            // This is reached when start >= end without reverse, giving zero or less, or when a
            // reversed range fails both tests.
            return end - start
        }

        // Returns the value at once if the future is done, otherwise suspends until its listener resumes.
        @JvmStatic
        suspend fun <T : Any> awaitFuture(future: CameraSession<T>): T {
            try {
                if (future.isDone()) {
                    return FutureUtil.getDone(future)
                }
            } catch (e: ExecutionException) {
                // Rethrows the underlying failure rather than the ExecutionException wrapper.
                throw e.cause!!
            }
            return suspendCancellableCoroutine { continuation ->
                future.addListener(FutureContinuationListener(future, continuation), DirectExecutor.INSTANCE)
                continuation.invokeOnCancellation(FutureCancellationHandler(future))
            }
        }

        @JvmStatic
        fun viewModelsDelegate(fragment: Fragment, initializer: () -> Unit): FragmentViewLazy {
            return FragmentViewLazy(fragment, initializer)
        }

        @JvmStatic
        @ResultIgnorabilityUnspecified
        fun setResult(status: Status, result: Any?, callback: CompletionCallback) {
            // A status whose a is zero or below completes the owner with result; otherwise the
            // callback fails with an exception type chosen by whether d is set.
            if (status.a <= 0) {
                callback.owner.complete(result)
                return
            }
            callback.setException(if (status.d != null) StatusException(status) else GenericStatusException(status))
        }
    }
}
