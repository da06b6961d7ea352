/*
 * Queues frame requests onto an optional frame timer. Without a timer, scheduling returns the
 * shared empty task and frame callbacks record nothing. Every request shares the scheduler's
 * single size tracker.
 */
package unnamed

class FrameScheduler(
    val dispatcher: FrameDispatcher? = null,
    val onFrame: ((FrameClock) -> Unit)? = null,
) {

    val sizeTracker = SizeTracker()

    var frameTimer: FrameTimer? = null

    /**
     * The returned task is the same request object just added to the timer's pending list.
     */
    fun schedule(index: Int, duration: Long): ScheduledTask {
        val timer = frameTimer
        return if (timer != null) {
            val request = unnamed.FrameRequest(index, duration, sizeTracker)
            timer.pending.add(request)
            request
        } else {
            EmptyScheduledTask
        }
    }

    interface ScheduledTask {
        fun trigger()

        fun cancel()
    }

    inner class FrameCallback : FrameClock {

        val frameRequests = ArrayList<FrameTimer.FrameRequest>()

        override fun onFrame(index: Int) {
            val duration = FrameDuration.DURATION
            val timer = frameTimer
            if (timer != null) {
                frameRequests.add(unnamed.FrameRequest(index, duration, sizeTracker))
            }
        }
    }
}
