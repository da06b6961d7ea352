/*
 * Adds the drag offset's axis value to the scroll state's current offset. The update runs in a
 * coroutine while scrolling and immediately otherwise.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollDeltaHandler2(
    val state: ScrollState2,
    val scope: CoroutineScope
) : (DragDelta, PackedOffset) -> Unit {
    override fun invoke(p1: DragDelta, p2: PackedOffset) {
        if (state.isScrolling()) {
            // While scrolling, the update is launched in scope, so currentOffset() is read when
            // the coroutine runs, not at call time.
            scope.launch {
                val offset = PackedOffset.axisValue(p2.packedValue)
                val newOffset = state.currentOffset() + offset
                state.offsetState.value = newOffset
            }
        } else {
            val offset = PackedOffset.axisValue(p2.packedValue)
            val newOffset = state.currentOffset() + offset
            state.offsetState.value = newOffset
        }
    }
}
