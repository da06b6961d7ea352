/*
 * Each frame clamps the animated value with clampDelta against delta, maps the part beyond the
 * running total, reports it to onStep and adds it to that total.
 */
package unnamed

import kotlin.math.abs

import kotlin.jvm.internal.Ref

class ScrollStepAction(
    private val delta: Float,
    private val accumulated: Ref.FloatRef,
    private val animator: ScrollOffsetMapper,
    private val onStep: (Float) -> Unit
) : (ScrollAnimationScope) -> Unit {
    override fun invoke(animation: ScrollAnimationScope) {
        val currentValue = clampDelta(animation.valueState.value, delta)
        val toBeConsumed = currentValue - accumulated.element

        var consumed = animator.map(toBeConsumed)
        onStep(consumed)

        // Finishes once mapping drops over half a unit or clampDelta altered the value.
        if (abs(toBeConsumed - consumed) > 0.5f || currentValue != animation.valueState.value) {
            animation.finish()
        }

        accumulated.element += consumed
    }
}
