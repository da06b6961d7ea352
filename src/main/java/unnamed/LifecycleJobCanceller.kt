/*
 * Ties a coroutine context to a Lifecycle. The context is cancelled at once if the lifecycle is
 * already destroyed, or later when a state change finds it destroyed, and at that point the
 * observer also detaches itself.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

internal class LifecycleJobCanceller(
    private val lifecycle: Lifecycle,
    override val coroutineContext: CoroutineContext,
) : BaseCoroutineScope(), LifecycleEventObserver {

    init {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            coroutineContext.cancel()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // DESTROYED is the lowest Lifecycle.State, so this matches only the destroyed state.
        if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this)
            coroutineContext.cancel()
        }
    }
}
