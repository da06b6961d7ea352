/*
 * Applies each offset from the flow to the animatable. When both the current and new offsets are
 * specified and their unpacked values differ, the change runs in a coroutine launched in the given
 * scope. Otherwise emit itself suspends while the animatable animates to the new offset.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ValueChangeHandler(
    private val onValueChange: Animatable4<PackedOffset, Vector2DAnimation>,
    private val scope: CoroutineScope
) : FlowCollector<PackedOffset> {
    override suspend fun emit(value: PackedOffset) {
        val newProgress = value.packedValue
        val currentProgress = onValueChange.value.packedValue

        if (isSpecified(currentProgress) && isSpecified(newProgress) &&
            PackedOffset.unpack(currentProgress) != PackedOffset.unpack(newProgress)
        ) {
            // Launching returns at once, so the collector can accept the next offset while this
            // change proceeds.
            scope.launch(block = SyncConfigCoroutine(onValueChange, newProgress, null))
        } else {
            onValueChange.animateTo(PackedOffset(newProgress))
        }
    }
}
