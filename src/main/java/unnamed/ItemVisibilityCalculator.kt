/*
 * Decides, for a layout that wraps items into lines, whether an item stays on the current line,
 * moves to a new one or ends placement, and which overflow indicator is placed. Sizes are packed
 * Longs: the high 32 bits hold the extent along the line and the low 32 bits the cross-axis
 * extent. resolveVisibility retries a misfit item, or the indicator, once on a new line through a
 * recursive call with index 0 and a force flag set. computePlacement takes that result and, only
 * when placement is finished, builds the indicator Placement from config.
 */
package unnamed

import unnamed.FlowOverflow.OverflowMode
import kotlin.math.max

class ItemVisibilityCalculator(
    val config: OverflowPolicy,
    val startOffset: Long,
    val leadingSpacing: Int,
    val trailingSpacing: Int
) {
    /**
     * finished means no more items are placed; visible is passed on to the caller.
     */
    class VisibilityResult(
        val visible: Boolean,
        val finished: Boolean
    )

    /**
     * An indicator to place, with its placeable and packed size; visible is set by
     * computePlacement.
     */
    class Placement(
        val item: RowProvider,
        val constraints: Placeable?,
        val size: Long
    ) {
        var visible: Boolean = true
    }

    // Decides whether `item` still fits into the remaining space and, if it
    // does not, whether it wraps to a new line or an overflow indicator has
    // to be placed instead.
    fun resolveVisibility(
        reverseLayout: Boolean,
        index: Int,
        remaining: Long,
        item: DurationValue?,
        totalHidden: Int,
        used: Int,
        positioned: Int,
        force_overflow: Boolean,
        force_placement: Boolean
    ): VisibilityResult {
        // cross-axis size taken so far, including the current line
        val next = used + positioned
        if (item == null) return VisibilityResult(true, true)
        val itemSize = item.packedValue
        if (config.overflowMode != OverflowMode.Visible) {
            if (totalHidden >= Int.MAX_VALUE) {
                // No more lines available!
                return VisibilityResult(true, true)
            }
            // For example, remaining packs (100, 50) and the item (30, 20): 50 - 20 leaves 30 of
            // cross-axis space, so the check passes.
            val space_remaining = (remaining and 0xffffffffL).toInt() - (itemSize and 0xffffffffL).toInt()
            // Check if we passed the cross axis check.
            if (space_remaining < 0) {
                return VisibilityResult(true, true)
            }
        }

        // The first item of a line always counts as fitting, even when it is wider than the line.
        val item_fits_without_overflow = index == 0 ||
                index < Int.MAX_VALUE && (remaining shr 32).toInt() - (itemSize shr 32).toInt() >= 0
        if (!item_fits_without_overflow) {
            // The item does not fit on the current line; retry it on a new line.
            if (force_overflow) {
                return VisibilityResult(true, true)
            }
            // A new line starts with the full width from startOffset and loses the spacing and the
            // current line's cross size from the cross axis.
            val new_remaining = DurationValue.pack(
                ConstraintsHelper.maxWidth(startOffset),
                (remaining and 0xffffffffL).toInt() - trailingSpacing - positioned
            )
            val new_item = DurationValue.pack(
                (itemSize shr 32).toInt() - leadingSpacing,
                (itemSize and 0xffffffffL).toInt()
            )
            // force_overflow is true here, so if the item misses again on the new line, placement
            // ends.
            val res = resolveVisibility(
                reverseLayout,
                0,
                new_remaining,
                DurationValue(new_item),
                totalHidden + 1,
                next,
                0,
                true,
                false
            )
            // The item leaves the current line; whether placement ends depends on the retry.
            return VisibilityResult(true, res.finished)
        }

        val item_cross = (itemSize and 0xffffffffL).toInt()
        // Cross size used once this item joins the line: the larger of the line's current cross
        // size and the item's, plus used.
        val updated_positioned = max(positioned, item_cross) + used
        // When the indicator itself is being placed, no further indicator is asked for.
        val overflow = if (force_placement) {
            null
        } else {
            config.indicatorSize(
                totalHidden,
                reverseLayout,
                updated_positioned
            )
        }

        // The item and the indicator must both fit along the line, with leadingSpacing between
        // them.
        val fits_with_overflow = overflow == null || index + 1 < Int.MAX_VALUE &&
                (remaining shr 32).toInt() - (itemSize shr 32).toInt() - leadingSpacing -
                (overflow.packedValue shr 32).toInt() >= 0
        if (overflow != null && !fits_with_overflow) {
            // The overflow indicator and the item do not fit on the same line,
            // so the indicator is checked against a new line.
            if (force_placement) {
                return VisibilityResult(true, true)
            }
            val new_remaining = DurationValue.pack(
                ConstraintsHelper.maxWidth(startOffset),
                (remaining and 0xffffffffL).toInt() - trailingSpacing - max(positioned, item_cross)
            )
            // The indicator itself is retried on a new line; force_placement stops it from asking
            // for its own indicator.
            val res = resolveVisibility(
                false,
                0,
                new_remaining,
                overflow,
                totalHidden + 1,
                updated_positioned,
                0,
                true,
                true
            )
            return VisibilityResult(res.finished, res.finished)
        }
        // The item fits on the current line
        return VisibilityResult(false, false)
    }


    /**
     * Builds the indicator that goes after the items, or returns null when placement goes on or
     * the mode shows none.
     */
    fun computePlacement(
        res: VisibilityResult,
        placed_item: Boolean,
        index: Int,
        hidden_items: Int,
        remaining_space: Int,
        positioned: Int
    ): Placement? {
        if (!res.finished) {
            return null
        }

        val place = when (config.overflowMode) {
            OverflowMode.Visible, OverflowMode.Clip -> null
            // placed_item picks the expand indicator; otherwise the collapse indicator is used, if
            // the index and hidden count pass the check below.
            OverflowMode.ExpandIndicator, OverflowMode.ExpandOrCollapseIndicator -> {
                val indicator: RowProvider?
                val indicatorSize: DurationValue?
                val indicatorPlaceable: Placeable?
                if (placed_item) {
                    indicator = config.expandIndicator
                    indicatorSize = config.expandSize
                    indicatorPlaceable = config.expandPlaceable
                } else {
                    val result_uses_indicator = index >= -1 && hidden_items >= 0
                    indicator = if (result_uses_indicator) config.collapseIndicator else null
                    indicatorSize = config.collapseSize
                    indicatorPlaceable = config.collapsePlaceable
                }
                if (indicator == null) {
                    null
                } else {
                    Placement(
                        item = indicator,
                        constraints = indicatorPlaceable,
                        size = indicatorSize!!.packedValue
                    )
                }
            }
        }
        if (place == null) {
            return null
        }

        // the indicator is shown only if it still fits on the current line
        place.visible = !(index < 0 || positioned != 0 &&
                (remaining_space - (place.size shr 32).toInt() < 0 || positioned >= Int.MAX_VALUE))
        return place
    }
}
