/*
 * Keeps asking the context's frame clock for frames while the scope is active. Each frame gets a
 * new FrameTickCallback with the duration scale, which is read once before the loop.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class FrameLoopCoroutine(
    private val target: ObservableNode<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val scaleToUse = scope.coroutineContext.durationScale
        while (scope.isActive) {
            val frameCallback = FrameTickCallback(target, scaleToUse)
            // Each pass waits on withFrame before checking isActive again, so the loop advances
            // once per frame.
            coroutineContext.frameClock.withFrame(frameCallback)
        }
    }
}
