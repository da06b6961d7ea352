package unnamed

import kotlin.jvm.internal.Ref

/**
 * Animates from zero to [targetValue] and hands each step's change to the scope,
 * keeping the total in [previousValue].
 */
class FloatAnimationCoroutine(
    private val targetValue: Float,
    private val animationSpec: AnimationState,
    private val previousValue: Ref.FloatRef
) : suspend (AnimationScope) -> Unit {
    override suspend fun invoke(scope: AnimationScope) {
        animate(0.0f, targetValue, animationSpec) { value, _ ->
            val element = previousValue.element
            // Adds what scrollBy returns, not the requested delta. With 10 stored, 25 asks for 15,
            // and a return of 5 stores 15.
            previousValue.element = scope.scrollBy(value - element) + element
        }
    }
}
