package unnamed

import kotlinx.coroutines.delay

/**
 * Waits 16 ms, then passes the current [System.nanoTime] to [onFrame] and returns its result.
 */
internal class FrameClock2(private val onFrame: (Long) -> Any?) {

    suspend operator fun invoke(): Any? {
        // 16 ms is roughly one frame at 60 Hz.
        delay(16L)
        val frameTime = System.nanoTime()
        return onFrame(frameTime)
    }
}
