/*
 * Lets a lazy list lay out items beyond its visible range on request. It extends one item at a
 * time in a direction until the caller's block returns a non-null result or the list edge is
 * reached. The object provides itself as the value under BeyondBoundsLayoutKey. It also keeps its
 * growing interval in the shared item cache across each remeasure. Direction numbers map to an
 * axis and a forward or backward sense, and left and right depend on the layout direction.
 */
package unnamed

// Direction values: 1 before, 2 after, 3 left, 4 right, 5 above, 6 below.
class LazyBeyondBoundsLayout(
    val layoutState: PageSelection,
    val itemCache: IntervalStack,
    val layoutDirection: LayoutDirection,
    val orientation: Orientation
) : TraversalScope, ModifierLocalProvider<TraversalScope?> {
    override val key: ModifierLocal<TraversalScope?>
        get() {
            return BeyondBoundsLayoutKey
        }
    override val value: TraversalScope?
        get() {
            return this
        }

    companion object {
        @JvmField
        val NoBeyondBounds: TraversalScope.TraversalResult =
            object : TraversalScope.TraversalResult {
                override val hasItems: Boolean
                    get() {
                        return false
                    }
            }
    }

    /**
     * Here we layout the next set of items in the provided [direction]. We store the newly
     * composed items in the itemCache so that they are available when we actually perform a
     * layout for the next set of items.
     */
    override fun <T> layoutBeyondBounds(
        direction: Int,
        block: (TraversalScope.TraversalResult) -> T
    ): T? {
        // With no items or an invalid state, the block runs once with a result reporting no items,
        // and its value is returned.
        if (layoutState.itemCount() <= 0 || !layoutState.isValidState()) {
            return block(NoBeyondBounds)
        }
        // Forward growth starts at the last visible index and backward growth at the first. For
        // visible items 3..7 going forward, the intervals become 7..7, then 7..8, then 7..9.
        val targetIndex = if (isForwardDirection(direction)) {
            layoutState.lastVisibleIndex()
        } else {
            layoutState.firstVisibleIndex()
        }

        // Create the initial interval for the target index
        val initialInterval = IntervalStack.Interval(targetIndex, targetIndex)
        var additionalInterval = initialInterval
        itemCache.intervals.run {
            add(additionalInterval)
            var result: T? = null

            // If no item lies beyond the start, the block is never called and null is returned. At
            // the list edge, the last block result, possibly null, is returned.
            while (result == null && hasBeyondBoundsItems(additionalInterval, direction)) {
                val nextInterval = if (isForwardDirection(direction)) {
                    IntervalStack.Interval(additionalInterval.start, additionalInterval.end + 1)
                } else {
                    IntervalStack.Interval(additionalInterval.start - 1, additionalInterval.end)
                }
                // The new interval is added before the old one is removed, so the cache holds an
                // interval for this request throughout.
                add(nextInterval)
                remove(additionalInterval)
                additionalInterval = nextInterval
                // The list is remeasured so the extended interval is laid out before the block
                // inspects it.
                layoutState.remeasure()

                // hasItems reads additionalInterval each time it is accessed, so it reflects the
                // interval current at that moment.
                result = block(
                    object : TraversalScope.TraversalResult {
                        override val hasItems: Boolean
                            get() {
                                return hasBeyondBoundsItems(
                                    interval = additionalInterval,
                                    direction = direction
                                )
                            }
                    }
                )
            }
            // Dropping the interval and remeasuring again releases the extra items once the search
            // ends.
            remove(additionalInterval)
            layoutState.remeasure()
            return result
        }
    }

    fun hasBeyondBoundsItems(
        interval: IntervalStack.Interval,
        direction: Int
    ): Boolean {
        // Left and right are horizontal, above and below are vertical, and before and after follow
        // the list's own orientation. Any other number throws IllegalStateException through error.
        val scrollAxis = when {
            direction == 3 || direction == 4 -> Orientation.Horizontal
            direction == 5 || direction == 6 -> Orientation.Vertical
            direction == 1 || direction == 2 -> {
                orientation
            }

            else -> error("Lazy list does not support beyond bounds layout for " +
                "the specified direction")
        }
        // A direction across the list's axis never has items beyond it, for example left on a
        // vertical list.
        if (scrollAxis != orientation) {
            return false
        }
        // With 10 items, going forward with end 8 gives true and end 9 gives false. Going backward
        // is true while start is above 0.
        return if (isForwardDirection(direction)) {
            interval.end < (layoutState.itemCount() - 1)
        } else {
            interval.start > 0
        }
    }

    fun isForwardDirection(direction: Int): Boolean {
        return when {
            direction == 6 || direction == 2 -> true
            direction == 5 || direction == 1 -> false
            // In RTL, left counts as forward and right as backward. LTR is the reverse.
            direction == 3 ->
                when (layoutDirection) {
                    LayoutDirection.Rtl -> true
                    LayoutDirection.Ltr -> false
                }

            direction == 4 ->
                when (layoutDirection) {
                    LayoutDirection.Rtl -> false
                    LayoutDirection.Ltr -> true
                }

            else -> error("Lazy list does not support beyond bounds layout for the specified" +
                " direction")
        }
    }
}
