/*
 * Frame callback that receives a frame time in nanoseconds and builds an AnimatableState from
 * initialValue, config, a ClearFlagAction built from converter, and the animation's type converter
 * and target value. The same frame time is used as both the start time and the last-frame time.
 */
package unnamed

import kotlin.jvm.internal.Ref

/**
 * Creates the animation scope on the first frame, runs that frame and then publishes the scope
 * through [stateRef].
 */
class AnimationStateInitializer(
    @JvmField val stateRef: Ref.ObjectRef<AnimatableState<Any, Any>>,
    @JvmField val initialValue: Any?,
    @JvmField val animation: AnimationDefinition<Any, Any>,
    @JvmField val config: AnimationVector2,
    @JvmField val converter: Animatable3<Any, Any>,
    @JvmField val threshold: Float,
    @JvmField val onReady: (AnimatableState<Any, Any>) -> Unit,
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        val typeConverter = animation.typeConverter
        val targetValue = animation.targetValue
        val state =
            AnimatableState<Any, Any>(
                initialValue,
                typeConverter,
                config,
                frameTimeNanos,
                targetValue,
                frameTimeNanos,
                ClearFlagAction(converter),
            )

        // The state goes through doAnimationFrame for this frame before it is stored, so anyone
        // reading stateRef.element gets a state this frame has already processed.
        AnimationRunner.doAnimationFrame(
            state,
            frameTimeNanos,
            threshold,
            animation,
            converter,
            onReady,
        )
        stateRef.element = state
    }
}
