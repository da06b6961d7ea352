/*
 * Builds a per-frame callback that moves a float animation in FrameAnimationState toward its
 * target value. For each frame time it computes the elapsed nanoseconds and asks animationState
 * for the new value and velocity. It saves these with the frame time, then passes onFrame the
 * previous value minus the new one.
 */
package unnamed

import androidx.compose.animation.core.AnimationConstants
import kotlin.math.roundToLong

/**
 * With a durationScale of 2 and frames 16,000,000 ns apart, the animation advances 8,000,000 ns. A
 * scale of 0 uses the whole remaining duration.
 */
internal fun frameCallback(
    state: FrameAnimationState,
    durationScale: Float,
    onFrame: (Float) -> Unit,
): (Long) -> Unit = { frameTime ->
    if (state.lastFrameTime == AnimationConstants.UnspecifiedTime) {
        // The first frame only records its time, so its elapsed time is zero.
        state.lastFrameTime = frameTime
    }

    val currentValue = FloatVector(state.value)

    val timeDelta = if (durationScale == 0f) {
        // A zero duration scale jumps straight to the end of the animation.
        state.animationState.getDurationNanos(
            FloatVector(state.value),
            FrameAnimationState.targetValue,
            state.velocity
        )
    } else {
        ((frameTime - state.lastFrameTime) / durationScale).roundToLong()
    }

    val newValue =
        state.animationState.getValueFromNanos(
            timeDelta,
            currentValue,
            FrameAnimationState.targetValue,
            state.velocity
        ).value

    state.velocity =
        state.animationState.getVelocityFromNanos(
            timeDelta,
            currentValue,
            FrameAnimationState.targetValue,
            state.velocity
        )

    state.lastFrameTime = frameTime

    val previousValue = state.value
    state.value = newValue

    onFrame(previousValue - newValue)
}
