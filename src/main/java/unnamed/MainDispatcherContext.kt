/*
 * Frame clock that calls onFrame immediately, without waiting for a display frame, and passes
 * System.nanoTime() as the frame time.
 */
package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MainDispatcherContext : MonotonicFrameClock {
    // Frame callbacks run on the main dispatcher.
    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
        return withContext(Dispatchers.Main) {
            onFrame(System.nanoTime())
        }
    }
}
