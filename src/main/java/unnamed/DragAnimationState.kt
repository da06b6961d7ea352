/*
 * Holds a drag animation's state; animateSequence runs a start phase, sets isRunning, suspends on
 * completion until other code completes it, then runs the end phase.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class DragAnimationState(
    var anchoredState: PackedOffset?,
    val threshold: Float,
    val enabled: Boolean
) {
    var lastOffset: Float? = null
    var draggableDelegate: PackedOffset? = null

    val primaryAnim = Animatable4(0f, 0.01f)
    val secondaryAnim = Animatable4(0f, 0.01f)
    val tertiaryAnim = Animatable4(0f, 0.01f)

    val completion = kotlinx.coroutines.CompletableDeferred<Unit>()
    val isRunning = Oe.h(false)
    val isSettled = Oe.h(false)

    // Runs the start animations, waits for completion, then runs the end animations
    suspend fun animateSequence() {
        coroutineScope {
            this@DragAnimationState.CollectFlowsLauncher()
        }
        this.isRunning.value = true
        // Suspends with no time limit unless other code completes this deferred, so the end phase
        // depends on that.
        this.completion.await()

        coroutineScope {
            this@DragAnimationState.DragEndScope()
        }
    }
}
