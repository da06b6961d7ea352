/*
 * Hands the list state holder's animatable to AnimationRunner with a target of 0, from within a
 * suspending call.
 */
package unnamed

class ProgressAnimationCoroutine(private val listStateHolder: ListStateHolder) {
    suspend operator fun invoke() {
        val animatable = this.listStateHolder.animatable
        val targetValue = 0.0f
        AnimationRunner.animate(
            animatable,
            targetValue,
            AnimationSpecs.create(1, 0.5f),
            true,
            null
        )
    }
}
