/*
 * Starts a fling with the given velocities in a coroutine launched from the state's scope. It
 * reports the fling as handled at once, before it finishes.
 */
package unnamed

import kotlinx.coroutines.launch

class ScrollFlingAction(
    val state: androidx.compose.foundation.gestures.j
) : (Float, Float) -> Boolean {
    override fun invoke(initialVelocityX: Float, initialVelocityY: Float): Boolean {
        state.y1().launch {
            performFling(
                state,
                initialVelocityX,
                initialVelocityY
            )
        }
        return true
    }
}
