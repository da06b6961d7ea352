/*
 * Reads the tracker state once, then notifies each listener with its instance.
 */
package unnamed

class NotifyListenersRunnable(private val tracker: ProgressTracker) : Runnable {
    override fun run() {

            val state1 = tracker.state
            state1.listeners.forEach { it.onChanged(state1.instance) }

    }
}
