/*
 * Detaches a listener and removes the first weak reference in the emitter's list that points to
 * it. It then calls onAllRemoved once that list is empty.
 */
package unnamed

import java.lang.ref.WeakReference

class WeakListenerRemover(
    private val eventEmitter: CoroutineScopeHolder2,
) : (Listener2) -> Unit {

    override fun invoke(listener: Listener2) {
        listener.detachListener()

        val jobList = eventEmitter.listeners
        // Find the weak reference that points at this listener.
        var index = -1
        for (i in 0 until jobList.size) {
            // Cleared references give null and never match.
            if ((jobList.content[i] as WeakReference<*>?)?.get() == listener) {
                index = i
                break
            }
        }
        if (index >= 0) jobList.removeAt(index)

        // Also fires when nothing matched but the list was already empty.
        if (jobList.isEmpty()) eventEmitter.onAllRemoved.invoke()
    }
}
