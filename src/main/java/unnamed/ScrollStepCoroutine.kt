/*
 * Scrolls a slider to one item. It reports the step, jumps near the target when it is far outside
 * the visible items, then animates the remaining distance through a mapper.
 */
package unnamed

import kotlin.math.abs

class ScrollStepCoroutine(
    val onStep: FloatSteppingAnimation,
    val index: Int,
    val sliderState: SliderState,
    val offset: Float,
    val animationSpec: AnimationSpec<Float>
) {
    suspend fun scrollStep(c: FloatMapper) {
        onStep(c, index)
        val shiftTowardsForward = index > sliderState.layout.firstIndex
        val containerSize = (sliderState.lastVisibleIndex() - sliderState.layout.firstIndex) + 1
        // Jump close to the target first when it lies far outside the visible range
        if ((shiftTowardsForward && index > sliderState.lastVisibleIndex() || !shiftTowardsForward && index < sliderState.layout.firstIndex) && abs(index - sliderState.layout.firstIndex) >= 3) {
            // Example: first 0, last visible 2 (size 3), index 10 gives moveTo(7); first 20, last
            // 22, index 5 gives moveTo(8).
            sliderState.moveTo(if (shiftTowardsForward) (index - containerSize).coerceAtLeast(sliderState.layout.firstIndex) else (containerSize + index).coerceAtMost(
                sliderState.layout.firstIndex
            ))
        }
        val newDestination = sliderState.itemOffset(index) + offset
        var maxTotalOffset = 0f
        // x is cumulative, so each frame passes only the new delta; adding what map returns makes
        // any unconsumed part reappear next frame.
        AnimationRunner.animate(0f, newDestination, animationSpec) { x, y ->
            val offset = x - maxTotalOffset
            maxTotalOffset += c.map(offset)
        }
    }
}
