/*
 * Suspends callers until the next frame, then runs their bodies with that frame's time. withFrame
 * queues a pending frame, and only the call that finds the queue empty invokes frameAction;
 * dispatchFrame later resumes every queued caller. Once frameAction throws, that error fails all
 * queued callers and every later one.
 */
package unnamed

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FrameAwaiter(private val frameAction: FrameAction) : SuspendingStage {

    private val lock = Any()
    private var failure: Throwable? = null
    private var pendingFrames = ArrayList<PendingFrame<*>>()
    private var nextFrames = ArrayList<PendingFrame<*>>()
    private val hasPending = AtomicCounter(0)

    /**
     * Swaps the two lists under the lock, so frames queued while resuming go into the fresh list
     * for the next dispatch; the drained list is then cleared and reused. For example, three
     * withFrame calls followed by dispatchFrame(t) resume all three with t.
     */
    fun dispatchFrame(frameTimeNanos: Long) {
        synchronized(lock) {
            val resumingFrames = pendingFrames
            pendingFrames = nextFrames
            nextFrames = resumingFrames
            hasPending.set(0)
            resumingFrames.forEach { frame -> frame.runResumeAction(frameTimeNanos) }
            resumingFrames.clear()
        }
    }

    override suspend fun <R> withFrame(body: (Long) -> R): R =
        suspendCancellableCoroutine { co ->
            val frame = PendingFrame(body, co)
            val sendFrameRequest: Boolean
            synchronized(lock) {
                failure?.let { t ->
                    co.resumeWithException(t)
                    return@suspendCancellableCoroutine
                }
                // Only the first waiter since the last dispatch requests a frame, so three calls
                // in a row trigger frameAction once.
                sendFrameRequest = pendingFrames.isEmpty()
                pendingFrames.add(frame)
                if (sendFrameRequest) {
                    hasPending.set(1)
                }
            }
            co.invokeOnCancellation {
                synchronized(lock) {
                    pendingFrames.remove(frame)
                }
            }
            if (sendFrameRequest) {
                try {
                    frameAction()
                } catch (t: Throwable) {
                    synchronized(lock) {
                        if (failure == null) {
                            failure = t
                            pendingFrames.forEach { frame -> frame.continuation.resumeWithException(t) }
                            pendingFrames.clear()
                            hasPending.set(0)
                        }
                    }
                }
            }
        }

    private class PendingFrame<R>(
        private val onFrame: (Long) -> R,
        val continuation: CancellableContinuation<R>,
    ) {
        fun runResumeAction(ns: Long) {
            continuation.resumeWith(runCatching { onFrame(ns) })
        }
    }
}
