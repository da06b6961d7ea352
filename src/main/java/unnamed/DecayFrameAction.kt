/*
 * Runs on each frame of a decay animation and scrolls ScrollState3 by 90% of the change in the
 * animated value since the previous frame. The two refs carry state between frames: the last
 * animated value, and the latest velocity scaled by 0.9, which stays readable after the animation
 * ends.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class DecayFrameAction(
    private val previousValue: Ref.FloatRef,
    private val scrollState: ScrollState3,
    private val velocity: Ref.FloatRef,
) : Function1<AnimationScope<Float, AnimationVector1D>, Unit> {

    override fun invoke(animateDecay: AnimationScope<Float, AnimationVector1D>) {
        val currentValue: Float = animateDecay.value
        val delta: Float = previousValue.element.let { currentValue - it }
        val valueScaleFactor = 0.9f
        val decayDelta: Float = delta * valueScaleFactor
        val previousOffset: Float = scrollState.getOffset()
        scrollState.scrollTo(previousOffset + decayDelta)
        // Stores the raw animated value, not the scroll offset, so the next frame's delta is
        // measured on the animation's own scale.
        previousValue.element = animateDecay.value
        val velocityScaleFactor = 0.9f
        velocity.element = animateDecay.typeConverter.convertFromVector(animateDecay.velocityVector) *
            velocityScaleFactor
        // Stop the decay once the scroll barely moves compared to the requested delta
        val velocityDiff: Float = abs(previousOffset - scrollState.getOffset())
        val velocityScaleFactor2 = 0.1f
        // For example, a decayDelta of 20 needs the offset to move at least 2; a scroll held at
        // its bound moves less, so the animation is cancelled.
        if (velocityDiff < abs(decayDelta) * velocityScaleFactor2) {
            animateDecay.cancelAnimation()
        }
    }
}
