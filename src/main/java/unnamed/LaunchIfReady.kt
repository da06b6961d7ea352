/*
 * A no-argument check that launches the next-page prefetch in the given scope and returns true
 * when the carousel state reports that a prefetch is needed. Otherwise it returns false.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchIfReady constructor(
    val state: CarouselItemState,
    val scope: CoroutineScope
) :
    Lambda<Boolean>(0), () -> Boolean {
    override fun invoke(): Boolean {
        if (this.state.prefetchNeeded()) {
            val continuation =
                PrefetchNextPageContinuation(this.state, null)
            this.scope.launch(block = continuation)
            return true
        }
        return false
    }
}
