/*
 * Returns false and does nothing when the carousel state is not ready. Otherwise it launches a
 * PrefetchNextPageContinuation in the given scope and returns true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchIfReadyLambda2(
    private val state: CarouselItemState,
    private val scope: CoroutineScope
) : () -> Boolean {
    override fun invoke(): Boolean {
        val state = this.state
        return if (state.isReady()) {
            val prefetch = PrefetchNextPageContinuation(state, null)
            scope.launch(block = prefetch)
            true
        } else false
    }
}
