/*
 * Cancels both tracker channels off-thread, then clears the paused flag.
 */
package unnamed

class ChannelCancelThread2(val worker: AmplitudeTracker) : Thread() {
    override fun run() {
        worker.messageChannel.cancel()
        worker.eventChannel.cancel()
        worker.isPaused = false
    }
}
