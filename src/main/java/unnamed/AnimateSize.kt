/*
 * Moves a Dp animatable to a target size only when its current value differs. When animation is
 * on, it goes through TransitionAnimations.animateValue with a spec chosen from the current value;
 * otherwise it calls animateTo directly.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class AnimateSize(
    private val animatable: Animatable4<Dp, AnimationVector>,
    private val targetValue: Float,
    private val animate: Boolean,
    private val sizeSpecs: TransitionSpecs,
    private val animationSpec: AnimationSpec2?) {
    suspend operator fun invoke(scope: CoroutineScope) {


        if (animatable.valueState.value != Dp(targetValue)) {
            if (animate) {
                // The current value picks the spec: the delayed size gives a zero-delay spec, the
                // tween size a tween, the no-op size a no-op handler, and any other value passes
                // null.
                TransitionAnimations.animateValue(
                    animatable,
                    targetValue,
                    when (animatable.valueState.value) {
                        Dp(sizeSpecs.delayedSize) -> TimedSpecs.DelayedSpec(0L)
                        Dp(sizeSpecs.tweenSize) -> TweenSpec()
                        Dp(sizeSpecs.noOpSize) -> NoOpHandler()
                        else -> null
                    },
                    animationSpec
                )

            } else {
                animatable.animateTo(Dp(targetValue))
            }
        }

    }
}
