/*
 * Dispatches a fling with the given velocity at user-input scroll priority.
 */
package unnamed

import androidx.compose.foundation.gestures.j

private suspend fun startFling(scrollState: j, velocity: Long) {
    scrollState.O.mutateScroll(ScrollPriority.UserInput) {
        dispatchFling(velocity)
    }
}
