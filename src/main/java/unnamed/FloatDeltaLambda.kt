/*
 * Per-frame callback for an animation that drives scrolling: it moves the scroll offset by the
 * change in animated value since the previous frame and stores the latest value and velocity in
 * the shared refs.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FloatDeltaLambda(
    val lastValue: Ref.FloatRef,
    val animatable: ScrollState3,
    val velocity: Ref.FloatRef
) : (AnimatableState) -> Unit {

    override fun invoke(scope: AnimatableState) {
        val value: Float = (scope.valueState.value as Number).toFloat()
        val delta = value - lastValue.element
        val scrollState = animatable
        val value2: Float = scrollState.offsetState.floatValue
        scrollState.updateOffset(value2 + delta)
        val abs = Math.abs(value2 - scrollState.offsetState.floatValue)
        lastValue.element = (scope.valueState.value as Number).toFloat()
        val newVelocity = scope.typeConverter.convertFromVector.invoke(scope.velocity)
        velocity.element = (newVelocity as Number).toFloat()
        // Example: lastValue 10 and value 15 give delta 5; if the offset only moves from 100 to
        // 103, abs is 3 and 5 − 3 = 2 exceeds 0.5, so the animation finishes.
        val abs2 = Math.abs(delta - abs)
        // the offset moved noticeably less than the animated delta
        if (abs2 > 0.5f) {
            scope.finish()
        }
    }
}
