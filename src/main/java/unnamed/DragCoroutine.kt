/*
 * Calls awaitDrag with the packed offset's value, and only after it returns dispatches the drag
 * delta's time and value to the fling decay.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DragCoroutine(
    private val scrollState: ScrollState2,
    private val offset: PackedOffset,
    private val dragDelta: DragDelta,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scrollState.awaitDrag(offset.value)
        scrollState.flingDecay.dispatchDelta(dragDelta.time, dragDelta.value)
    }
}
