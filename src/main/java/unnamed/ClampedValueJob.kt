package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs

internal class ClampedValueJob(
    private val target: Float,
    private val spec: DensityHolder,
    private val frameHandler: ScrollOffsetMapper,
) {
    /**
     * Returns the velocity left after the decay; a target within ±1 is returned unchanged without
     * animating.
     */
    internal suspend fun execute(): Float {
        // only animate when the velocity is above 1
        if (kotlin.math.abs(target) > 1f) {
            // start the value at 0 keeping the velocity
            var velocity: Float = target
            var lastValue = 0f

            val animatable = BitUtils.createAnimatable(0f, target)
            try {
                AnimationRunner.runAnimation(animatable, spec.decaySpec, false) { frame: AnimatableState ->
                    val delta = frame.valueState.value - lastValue

                    // Each frame's delta goes to map; a result off by over 0.5 (delta 10, result
                    // 3) finishes the run.
                    val roundLastValue =
                        frameHandler.map(delta)

                    // update lastValue for the next frame
                    lastValue = frame.valueState.value

                    velocity = frame.converter.fromVector(frame.velocityVector)

                    // check if we fit the value change
                    if (abs(delta - roundLastValue) > 0.5f) {

                        // the animation did hit the bounds, we need to stop
                        frame.finish()
                    }

                    Unit
                }
            } catch (e: CancellationException) {
                // A cancelled run returns the animatable's current velocity instead of rethrowing.
                velocity = animatable.getVelocity()
            }

            // return the remaining velocity
            return velocity
        } else {
            return target
        }
    }

}
