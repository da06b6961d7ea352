package unnamed

import androidx.activity.ComponentActivity

/** Runs the registered callbacks once the component is marked as fully drawn. */
class FullyDrawnTracker(executor: ComponentActivity.e, reportFullyDrawn: androidx.activity.a) {
    val lock = Any()
    val callbacks = mutableListOf<() -> Unit>()
    var fullyDrawn = false

    fun runCallbacks() {
        // Callbacks run while the lock is held and are then cleared, so a second call does not
        // repeat them.
        synchronized(lock) {
            fullyDrawn = true
            callbacks.forEach { it() }
            callbacks.clear()
        }
    }
}
