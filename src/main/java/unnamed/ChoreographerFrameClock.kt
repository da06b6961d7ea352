/*
 * Suspends a coroutine until the next Choreographer frame and resumes it through a
 * FrameResumeCallback built from the continuation and function. If a ChoreographerDispatcher for
 * the same Choreographer is at hand, the callback joins that dispatcher's shared list; otherwise
 * it is posted to the Choreographer directly. Each path registers its own cancellation cleanup.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.suspendCancellableCoroutine

class ChoreographerFrameClock(private val choreographer: Choreographer, private val dispatcher: ChoreographerDispatcher?) : SuspendingStage {
    override suspend fun <R> awaitFrame(function: (Long) -> R): R {
        return suspendCancellableCoroutine { continuation ->
            val frameDispatcher = dispatcher ?: continuation.context[ContinuationInterceptor] as? ChoreographerDispatcher
            val frameCallback = FrameResumeCallback(continuation, this, function)

            if (frameDispatcher != null && frameDispatcher.choreographer == choreographer) {
                synchronized(frameDispatcher.lock) {
                    frameDispatcher.frameCallbacks.add(frameCallback)
                    // frameScheduled is read and set under the lock, so many waiters in one frame
                    // cause only one postFrameCallback of the shared callback.
                    if (!frameDispatcher.frameScheduled) {
                        frameDispatcher.frameScheduled = true
                        frameDispatcher.choreographer.postFrameCallback(frameDispatcher.frameCallback)
                    }
                }
                continuation.invokeOnCancellation(ListenerRemover(frameDispatcher, frameCallback))
            } else {
                choreographer.postFrameCallback(frameCallback)
                continuation.invokeOnCancellation(FrameCallbackDisposer(this, frameCallback))
            }
        }
    }
}
