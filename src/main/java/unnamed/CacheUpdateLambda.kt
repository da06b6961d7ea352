/*
 * Turns a per-frame callback into a call to AnimationRunner.runFrame with the captured state and
 * settings.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class CacheUpdateLambda(
    private val stateRef: Ref.ObjectRef<AnimatableState<Any?, Any?>>,
    private val scale: Float,
    private val animation: FrameAnimation<Any?, Any?>,
    private val state: Animatable3<Any?, Any?>,
    private val onFrame: (AnimatableState<Any?, Any?>) -> Unit
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        // value must be a Number and is read as a long; a null stateRef element throws
        // NullPointerException.
        AnimationRunner.runFrame((stateRef.element)!!, (value as Number).toLong(), scale, animation, state, onFrame)
    }
}
