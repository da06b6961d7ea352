/*
 * Lets nested scrolling drive an offset held in FlingState's scrollState, and only while canFling
 * holds. Pre-fling and post-scroll move the offset directly, and fling then animates the remaining
 * velocity.
 */
package unnamed

class NestedFlingBehavior(
    val state: FlingState
) : NestedScrollBehavior {

    override fun onPreFling(source: NestedScrollSource, available: Offset): Offset {
        if (!state.canFling()) return Offset.Zero
        state.scrollState.let {
            val offset = it.offset
            // The vertical part counts as consumed only if the offset changed after adding it; if
            // the write leaves it unchanged, nothing is consumed.
            it.offset += available.y
            val consumedVelocity =
                if (offset != it.offset) {
                    available.copy(x = 0f)
                } else {
                    Offset.Zero
                }
            return consumedVelocity
        }
    }

    override fun onPostScroll(
        source: NestedScrollSource,
        consumed: Offset,
        available: Offset
    ): Offset {
        if (!state.canFling()) return Offset.Zero
        state.scrollState.let {
            it.overscroll += consumed.y
            // At either bound, with nothing consumed and positive available y, the accumulated
            // overscroll is cleared.
            if ((it.offset == 0F || it.offset == it.maxOffset) &&
                (consumed.y == 0F && available.y > 0F)
            ) {
                it.overscroll = 0F
            }
            it.offset += consumed.y
            return Offset.Zero
        }
    }

    override suspend fun fling(
        availableVelocity: Velocity,
        leftVelocity: Velocity
    ): Velocity {
        val flingVelocity = super.fling(availableVelocity, leftVelocity)
        val scrollTo = state.scrollState
            .animate(
                initialVelocity = leftVelocity.y,
                animationSpec = state.animationSpec,
                null
            )
        // Returns the parent's fling result less whatever velocity the animation reports.
        return flingVelocity - scrollTo
    }
}
