/*
 * Launches ReadyLaunchBlock in the scope only when the drag state is ready, and returns whether it
 * launched.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchIfReadyLambda(
    val state: DragState,
    val scope: CoroutineScope
) : Function0<Boolean?> {

    override fun invoke(): Boolean {
        if (!state.isReady()) {
            return false
        }

        scope.launch(block = ReadyLaunchBlock(state, null))
        return true
    }
}
