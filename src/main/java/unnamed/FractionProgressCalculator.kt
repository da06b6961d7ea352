/*
 * Computes how far the drag offset has moved from the current anchor toward the target anchor, as
 * a fraction clamped to 0..1.
 */
package unnamed

import kotlin.math.abs

class FractionProgressCalculator(
    private val animationState: AnchoredDraggableState<Any?>
    ) : () -> Float {
    override operator fun invoke(): Float {
        val a = animationState.anchors.positionOf(animationState.currentValue)
        val b = animationState.anchors.positionOf(animationState.targetValue)
        val distance = b - a
        // If both anchors share one position, the move counts as finished (1). For example,
        // anchors 0 and 200 with offset 50 give 0.25, and values within 1e-6 of an end snap to 0
        // or 1.
        val result =  if (abs(distance) > 1.0e-6f) {
            val offsetProgress = (animationState.requireOffset() - a) / distance
            if (offsetProgress < 1.0e-6f) {
                0.0f
            } else if (offsetProgress > (1f - 1.0e-6f)) {
                1.0f
            } else {
                offsetProgress
            }
        } else {
            1.0f
        }
        return result
    }
}
