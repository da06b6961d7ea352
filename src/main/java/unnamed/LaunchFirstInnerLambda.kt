/*
 * Passes the two packed offsets' values and the factor to scrollState.animateTo, so this coroutine
 * lasts exactly as long as that call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LaunchFirstInnerLambda(
    private val scrollState: ScrollState2,
    private val firstOffset: PackedOffset,
    private val secondOffset: PackedOffset,
    private val factor: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scrollState.animateTo(firstOffset.value, secondOffset.value, factor)
    }
}
