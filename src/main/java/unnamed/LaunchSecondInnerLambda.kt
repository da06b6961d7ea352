/*
 * Animates the scroll state from its current offset back to 0 through AnimationRunner, with null
 * as the third argument.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LaunchSecondInnerLambda(
    private val scrollState: ScrollState2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AnimationRunner.animate(scrollState.currentOffset(), 0.0f, null, AnimationBlock(scrollState))
    }
}
