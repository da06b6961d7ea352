/*
 * Coroutine body that moves a Dp animatable to threshold. If the current value already equals
 * threshold, nothing changes. Otherwise it snaps there when animate is false, or animates there
 * with the spec held in targetState when it is true. It then stores target in targetState. Labels
 * 1 and 2 mark which of the two suspending calls is being resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class SnapValueLambda(
    val state: Animatable4<Dp, DpAnimationVector>,
    val threshold: Float,
    val animate: Boolean,
    val target: AnimationSpec2,
    val targetState: MutableState3<AnimationSpec2>,
    continuation: Continuation<in SnapValueLambda>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    var label = 0

    /**
     * value is ignored because the body does not use the scope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SnapValueLambda(state, threshold, animate, target, targetState, completion as Continuation<in SnapValueLambda>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SnapValueLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        val target = this.target
        val targetState = this.targetState
        if (label != 0) {
            if (label != 1 && label != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resumed after snapping or animating to the threshold.
            result.getOrThrow()
            // Both resume points end the same way, so target replaces the old spec only after the
            // move has finished.
            targetState.value = target
        } else {
            result.getOrThrow()
            val state = this.state
            val current = (state.valueState.value as Dp).value
            val threshold = this.threshold
            // When the value is already at threshold, targetState is left as it was.
            if (!Dp.areEqual(current, threshold)) {
                if (!animate) {
                    val dp = Dp(threshold)
                    this.label = 1
                    if (state.snapTo(dp, this) === suspended) {
                        return suspended
                    }
                } else {
                    // This move uses the spec held before target replaces it.
                    val value = targetState.value
                    this.label = 2
                    if (TransitionAnimations.animate(state, threshold, value, target, this) === suspended) {
                        return suspended
                    }
                }
                // Reached when the snap or the animation completed without suspending.
                targetState.value = target
            }
        }
        return Unit
    }
}
