package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/**
 * Runs a gesture block repeatedly while the calling coroutine stays active,
 * draining pending `LoadPhase.Final` events after each run or after a
 * cancellation that did not end the calling coroutine.
 */
object ActiveLoopRunner {

    /** Awaits `LoadPhase.Final` events for as long as the pointer input
     *  reports any delta as done. */
    @JvmStatic
    suspend fun drainFinalSteps(gesture: GestureScope) {
        var deltas = gesture.getPointerInput().deltas
        while (deltas.any { it.done }) {
            val step = gesture.awaitEvent(LoadPhase.Final)
            deltas = step.deltas
        }
    }

    /**
     * Run [block] on the gesture scope of [scopeReceiver] while the calling
     * coroutine is still active.
     */
    suspend fun runWhileActive(
        scopeReceiver: ScopeReceiver,
        block: suspend GestureScope.() -> Unit
    ) {
        // Captured outside the gesture scope so the checks below test the calling coroutine, not
        // the gesture's.
        val owner = currentCoroutineContext()
        scopeReceiver.awaitGestureScope {
            while (true) {
                if (!owner.isActive) return@awaitGestureScope
                try {
                    block()
                    drainFinalSteps(this)
                } catch (cancellation: CancellationException) {
                    // A cancellation while the caller is still active only ends this run; pending
                    // final events are drained and the loop restarts.
                    if (!owner.isActive) throw cancellation
                    drainFinalSteps(this)
                }
            }
        }
    }
}
