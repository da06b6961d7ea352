/*
 * Holds a scroll offset, a scrollable size and an orientation as observable state. updateOffset
 * moves the offset just enough to bring a given bounds rectangle into the viewport, then clamps it
 * to the scrollable range. The last bounds seen are kept so that an unchanged top-left corner does
 * not move the offset again. SAVER saves only the offset and the orientation, so the size stays 0
 * after a restore until the next update.
 */
package unnamed

class OffsetState(initialOrientation: Orientation, offset: Float) {
    /**
     * Defaults to vertical orientation with an offset of 0.
     */
    constructor() : this(Orientation.Vertical)
    constructor(initialOrientation: Orientation) : this(initialOrientation, 0f)

    val offsetAnimatable: MutableFloatStateImpl = ByteUtils.wrapFloat(offset)
    /**
     * Stays 0 until the first updateOffset call sets it to the scrollable range.
     */
    val sizeAnimatable: MutableFloatStateImpl = ByteUtils.wrapFloat(0f)

    /**
     * Only its left and top are compared, so a rectangle that changes size at the same corner does
     * not trigger a scroll.
     */
    var lastOffset: BoundsRect = BoundsRect.EMPTY
    var lastTimestamp: Long = SizeUtils.EMPTY

    val orientation: MutableState2<Orientation>

    init {
        StateFactory.ensureInitialized()
        // The orientation is held as state with the standard policy, after StateFactory has been
        // initialized.
        orientation = StateFactory.newStateWithPolicy(initialOrientation, StatePolicies.standard)
    }


    /**
     * Example, vertical, offset 100, scrollDiff 50: a rectangle from 160 to 180 ends past 150, so
     * the offset moves by 30 to 130. A rectangle from 80 to 90 starts above 100 and fits, so the
     * offset moves to 80.
     */
    fun updateOffset(currentOrientation: Orientation, boundsRect: BoundsRect, scrollDiff: Int, maxScrollExtent: Int) {
        // This is the upper clamp bound, for example 300 - 50 = 250. If maxScrollExtent is less
        // than scrollDiff, the bound is negative and coerceIn throws.
        val visibleRange = (maxScrollExtent - scrollDiff).toFloat()
        sizeAnimatable.setFloatValue(visibleRange)

        val last = lastOffset
        val lastLeft = last.left
        val left = boundsRect.left
        val top = boundsRect.top

        if (left != lastLeft || top != last.top) {
            val isVertical = currentOrientation == Orientation.Vertical
            val start = if (isVertical) top else left
            val end = if (isVertical) boundsRect.bottom else boundsRect.right
            val current = offsetAnimatable.getFloatValue()
            val viewport = scrollDiff.toFloat()
            val adjustedCurrent = current + viewport

            val delta = when {
                // A rectangle taller than the viewport that starts above it is aligned by its end
                // rather than its start.
                end > adjustedCurrent || (start < current && end - start > viewport) ->
                    end - adjustedCurrent
                start < current && end - start <= viewport ->
                    start - current
                else -> 0f
            }

            offsetAnimatable.setFloatValue(offsetAnimatable.getFloatValue() + delta)
            // Stored only after the offset has moved, so repeat calls with the same corner only
            // clamp.
            lastOffset = boundsRect
        }

        // Clamp the offset to the scrollable range
        offsetAnimatable.setFloatValue(offsetAnimatable.getFloatValue().coerceIn(0f, visibleRange))
    }

    companion object {
        /** Saves and restores an [OffsetState]. */
        @JvmField
        val SAVER = Savers.listBased(OffsetStateSaver, OffsetStateRestorer)
    }
}
