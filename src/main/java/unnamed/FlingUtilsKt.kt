/*
 * Runs fling animations on a ScrollOffsetMapper, either decaying or driven toward a target, and
 * reports the consumed amount together with the resulting animation state. Each call shares a
 * FloatRef with its step consumer and reads it after the suspending animation returns. The
 * consumed amount is initialVelocity minus that value.
 */
package unnamed

import kotlin.jvm.internal.Ref

val maxValue = 400f

internal suspend fun ScrollOffsetMapper.flingConsume(
    initialVelocity: Float,
    state: FlingAnimationState,
    decay: FlingDecaySpec,
    onStep: FlingAnimationBlock
): ConsumedResult {
    val lastValue = Ref.FloatRef()
    // True only when the state already has a nonzero velocity; the flag is passed on to the
    // animation call.
    val safeLayoutConstraints = state.velocity != 0f
    animateDecayToZero(state, decay, safeLayoutConstraints, DecayStepConsumer(initialVelocity, lastValue, this, onStep))
    return ConsumedResult(
            initialVelocity - lastValue.element,
            state
    )
}

internal suspend fun ScrollOffsetMapper.flingConsumeScaled(
    initialVelocity: Float,
    bounds: Float,
    state: FlingAnimationState,
    spec: FlingAnimationSpec,
    onStep: (Float) -> Unit
): ConsumedResult {
    val lastValue = Ref.FloatRef()
    // Captured before the animation mutates the state, so it keeps the starting velocity used as
    // the clamp below.
    val initialHeight = state.velocity
    val safeLayoutConstraints = state.velocity != 0f
    animateToTarget(state, initialVelocity, spec, safeLayoutConstraints, TargetStepConsumer(bounds, lastValue, this, onStep))

    // The final velocity never goes past the velocity the animation started with
    val finalVelocity = state.velocity.coerceIn(initialHeight)
    return ConsumedResult(
            initialVelocity - lastValue.element,
            state.copy(velocity = finalVelocity)
    )
}

/**
 * Clamps only when the value lies on the limit's side of zero. With a limit of 3f, 5f gives 3f.
 * With a limit of -3f, -5f gives -3f. With a limit of -3f, 5f stays 5f. A zero limit always gives
 * 0f.
 */
fun Float.coerceIn(valor: Float): Float =
        when {
            valor == 0f -> 0f
            valor > 0f -> coerceAtMost(valor)
            else -> coerceAtLeast(valor)
        }
