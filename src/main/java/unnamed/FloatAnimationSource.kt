/*
 * Implementations supply animateInternal. animate delegates to it with DefaultFloatBlock.instance
 * as the block and returns its result.
 */
package unnamed

interface FloatAnimationSpec : OffsetAnimator {
    override suspend fun animate(
        mapper: ScrollOffsetMapper,
        value: Float
    ): Float = animateInternal(mapper, value, DefaultFloatBlock.instance)

    suspend fun animateInternal(
        mapper: ScrollOffsetMapper,
        value: Float,
        block: Function1<Float, Float>
    ): Float
}
