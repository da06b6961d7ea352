/*
 * Runs one of three actions on its target, chosen by kind: 0 performs the activity's back press, 1
 * releases a ResourceReleaser, and any other value tells a ProgressTracker's listeners its current
 * instance. The float constructor always selects the tracker branch with kind 2.
 */
package unnamed

import androidx.activity.ComponentActivity

class DispatchRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {
    constructor(c: ProgressTracker, f: Float) : this(c, 2)

    override fun run(): Unit {
        when (kind) {
            0 -> {
                val c = target as ComponentActivity
                try {
                    // Runs the superclass onBackPressed through the activity's synthetic accessor.
                    ComponentActivity.`access$onBackPressed$s1027565324`(c)
                } catch (e: IllegalStateException) {
                    // Only this exact message, raised when the back press arrives after state was
                    // saved, is ignored; every other message is rethrown.
                    if (e.message != "Can not perform this action after onSaveInstanceState") throw e
                } catch (e: NullPointerException) {
                    if (e.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") throw e
                }
                return
            }

            1 -> {
                ResourceReleaser.release(target as ResourceReleaser)
                return
            }

            else -> {
                val c = target as ProgressTracker
                val state = c.state
                // Each listener receives the same instance read once from the state.
                for (i in state.listeners) {
                    i.onInstanceChanged(state.instance)
                }
                return
            }
        }
    }
}
