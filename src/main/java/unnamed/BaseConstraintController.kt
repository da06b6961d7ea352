/*
 * Turns a ConstraintTracker into a cold Flow of constrained or unconstrained states. Each
 * collector adds a listener under the tracker's lock, and the first listener starts the tracker.
 * Removing the last listener stops it. Subclasses give the test and the reason code.
 */
package unnamed

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal abstract class BaseConstraintController<T>(protected val tracker: ConstraintTracker<T>) : ConstraintController {
    abstract fun getReason(): Int

    public abstract fun isConstrained(value: T): Boolean

    public override fun isCompatible(workSpec: ContentRequest): Boolean {
        // The tracker's live system state is read on every call, not its cached currentState.
        return hasConstraint(workSpec) && isConstrained(this.tracker.readSystemState())
    }

    public override fun track(constraints: Constraints): Flow<ConstraintsState> = callbackFlow<ConstraintsState> {
        val listener = object : ConstraintListener<T> {
            public override fun onChanged(state: T) {
                // trySend does not suspend, so it can be called from the tracker's callback
                // thread.
                channel.trySend(if (isConstrained(state)) ConstraintsState.Constrained(getReason()) else ConstraintsState.Unconstrained)
            }
        }
        val tracker = this@BaseConstraintController.tracker
        // The first registered listener starts tracking; every new listener gets the current state.
        synchronized(tracker.lock) {
            // add returns false for a listener that is already present, and then no initial value
            // is sent.
            if (tracker.listeners.add(listener)) {
                if (tracker.listeners.size == 1) {
                    // currentState is refreshed before tracking starts, so the first collector
                    // does not get a stale value.
                    tracker.currentState = tracker.readSystemState()
                    WorkLogger.get()
                    tracker.startTracking()
                }
                listener.onChanged(tracker.currentState)
            }
        }
        awaitClose {
            synchronized(tracker.lock) {
                // Tracking stops only when this removal empties the set. Other collectors keep the
                // tracker running.
                if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                    tracker.stopTracking()
                }
            }
        }
    }
}
