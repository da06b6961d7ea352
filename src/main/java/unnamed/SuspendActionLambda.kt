/*
 * Suspending callback that ignores its scope and velocity and calls the controller's onScroll.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendActionLambda(private val viewModel: ScrollController) : suspend (CoroutineScope, Float) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        viewModel.onScroll.invoke()
    }
}
