/*
 * Base for trackers that keep a current state of type T and a set of listeners. Subclasses supply
 * initialState and start or stop tracking, and they report changes through setState. setState
 * records a new state under the lock and hands a copy of the listeners to the main-thread
 * executor.
 */
package unnamed

import android.content.Context

abstract class ConstraintTracker<T> {
    var currentState: T? = null
    val appContext: Context
    val listeners: LinkedHashSet<ConstraintListener<T>>
    val taskExecutor: TaskExecutor3
    val lock: Any = Any()

    constructor(context: Context, taskExecutor: TaskExecutor3) {
        this.taskExecutor = taskExecutor
        var appContext: Context = context.applicationContext
        this.appContext = appContext
        this.listeners = LinkedHashSet<ConstraintListener<T>>()
    }

    abstract fun initialState(): T

    // Stores a changed state and notifies a snapshot of the listeners on the main thread
    fun setState(state: T) {
        synchronized(lock) {
            var previous: T? = this.currentState
            // A null current state counts as a change, so the first setState always notifies.
            if (previous == null || !(previous == state)) {
                this.currentState = state
                // Listeners can be added or removed while the main thread is still notifying this
                // copy.
                val snapshot = listeners.toList()
                this.taskExecutor.mainThreadExecutor.execute(ListenerNotifier(snapshot, this))
            }
        }
    }

    abstract fun startTracking()

    abstract fun stopTracking()
}
