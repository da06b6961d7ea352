/*
 * Meets the fling spec by passing the mapper and velocity to animator, along with a Ql2 built from
 * this spec and mapper.
 */
package unnamed

/**
 * A [FlingAnimationSpec] that delegates to [animator].
 */
internal class FloatAnimator(
    internal val animator: FloatAnimationSource,
    internal val curve: CarouselItemState,
) : FlingAnimationSpec {
    override suspend fun animate(mapper: ScrollOffsetMapper, velocity: Float): Float =
        animator.animateInternal(mapper, velocity, Ql2(this, mapper))
}
