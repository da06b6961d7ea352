/*
 * Steps value toward zero one frame at a time on the coroutine context's frame clock. Each frame
 * passes this instance, the context density and onValueChanged to a FrameTimeCallback, then calls
 * onAnimationEnd. Stepping stops once |value| drops below 0.01. A value that is still nonzero gets
 * one more frame through SliderValueChangeHandler. isAnimating stops overlapping calls, and
 * zeroTime, velocity and isAnimating are reset in finally.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class FloatAnimatable(animationSpec: AnimationSpec<Float>) {
    var isAnimating: Boolean = false

    var value = 0f
    val animationVectorSpec: VectorizedAnimationSpec<AnimationVector> =
        animationSpec.vectorize(VelocityKey.converter)
    var zeroTime = Long.MIN_VALUE
    var velocity = ZERO_VALUE

    suspend fun animateToZero(
        onValueChanged: (Float) -> Unit,
        onAnimationEnd: () -> Unit
    ) {
        // Throws IllegalStateException when called while a previous animation is still running.
        check(!isAnimating) { "animateToZero called while previous animation is running" }

        // Falls back to density 1 when the context has no ElementWithScale element.
        val density = coroutineContext.get(ElementWithScale.ElementKey)?.density ?: 1f

        isAnimating = true

        try {
            do {
                // Stop stepping once the value is close enough to zero
                if (abs(value) < 0.01f) {
                    break
                }
                val frameTimeCallback = FrameTimeCallback(
                    floatAnimatable = this@FloatAnimatable,
                    density = density,
                    block = onValueChanged,
                )

                FrameClocks.of(coroutineContext).withFrame(frameTimeCallback)
                onAnimationEnd()
            } while (density != 0f)

            if (abs(value) != 0f) {
                val sliderValueChangeHandler = SliderValueChangeHandler(this, onValueChanged)

                FrameClocks.of(coroutineContext).withFrame(sliderValueChangeHandler)
                onAnimationEnd()
            }
        } finally {
            zeroTime = Long.MIN_VALUE
            velocity = ZERO_VALUE
            isAnimating = false
        }
    }

    companion object {
        val ZERO_VALUE = AnimationVector(0f)
    }
}
