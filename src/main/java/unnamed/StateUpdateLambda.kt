package unnamed

import unnamed.AnimatedValueHolder.AnimatedValue

/**
 * Deferred update that pushes the new start and end values, with the animation spec, into
 * targetState.
 */
class StateUpdateLambda(
    val firstValue: Number,
    val targetState: AnimatedValue<Any?, Any?>,
    val secondValue: Number,
    val source: ValueAnimationSpec<Any?>
) : Function0<Unit> {

    override fun invoke() {
        // Restart the animation only when the start or end value changed.
        if (firstValue != targetState.initialValue || secondValue != targetState.targetValue) {
            targetState.update(firstValue, secondValue, source)
        }
    }

}
