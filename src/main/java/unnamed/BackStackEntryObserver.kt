/*
 * Marks a navigation back stack entry complete from lifecycle events. On resume it does so only
 * while the navigator state still lists the entry as pending. On destroy it does so
 * unconditionally.
 */
package unnamed

import androidx.navigation.fragment.a
import java.util.Objects

/** Observes back stack entry resume/destroy events. */
class BackStackEntryObserver(
    val fragment: a,
    val entry: BackStackEntry,
) : LifecycleEventHandler {

    override fun onStateChanged(owner: LifecycleHost, event: LifecycleTracker.Event) {
        if (
            event == LifecycleTracker.Event.ON_RESUME &&
            fragment.navigatorState().pendingEntries.value.contains(entry)
        ) {
            if (a.n()) {
                Objects.toString(entry)
                Objects.toString(owner)
            }
            fragment.navigatorState().markComplete(entry)
        }
        // Destroy does not check pendingEntries.
        if (event == LifecycleTracker.Event.ON_DESTROY) {
            if (a.n()) {
                Objects.toString(entry)
                Objects.toString(owner)
            }
            fragment.navigatorState().markComplete(entry)
        }
    }
}
