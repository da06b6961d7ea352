package unnamed

import android.view.Choreographer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Implements [MonotonicFrameClock] using Choreographer APIs.
 *
 * [MonotonicFrameClock.withFrameNanos] callbacks are dispatched in the
 * posted [Choreographer] frame callback.
 */

object FrameClock3: MonotonicFrameClock {
    // Obtained once, on the main thread, when the object is first used.
    val choreographer = runBlocking(Dispatchers.Main.immediate) {
        // Choreographer.getInstance() is per-thread, so it runs on the main dispatcher; off the
        // main thread, first use blocks until it finishes.
        Choreographer.getInstance()
    }

    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
        return suspendCancellableCoroutine { co ->
            val callback = FrameCallback(onFrame, co)
            choreographer.postFrameCallback(callback)
            // Registered after posting, so a cancellation arriving before the frame hands this
            // callback to FrameCallbackRemover.
            co.invokeOnCancellation(FrameCallbackRemover(callback))
        }
    }
}
