/*
 * Suspending action that hands the stored animatable to Animatable4.endAnimation.
 */
package unnamed

class RefreshCoroutineLambda(
    private val source: Animatable4<Any, AnimationVector2>
) {
    suspend operator fun invoke() {
        Animatable4.endAnimation(source)
    }
}
