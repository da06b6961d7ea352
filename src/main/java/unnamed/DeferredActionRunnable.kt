/*
 * Runs one deferred action chosen by kind, casting target and argument to the types that action
 * needs.
 */
package unnamed

import androidx.activity.ComponentActivity

class DeferredActionRunnable(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : Runnable {
    override fun run() {
        // Kind 0 registers a back-invoker observer on the activity. Any other kind reports a
        // player error to each listener of the tracker's player owner.
        when (kind) {
            0 -> {
                (target as ComponentActivity).addObserverForBackInvoker(argument as RefreshTarget)
            }

            else -> {
                val tracker = target as ProgressTracker
                val playerError = argument as PlayerError
                val owner = tracker.playerOwner
                for (listener in owner.getListeners()) {
                    listener.onError(owner.getInstance(), playerError)
                }
            }
        }
    }
}
