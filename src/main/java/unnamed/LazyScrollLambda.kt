/*
 * Dispatches on mode. Mode 0 applies a scroll delta to a lazy scroll state, and any other mode
 * copies a shadow element's elevation, shape, clip and colors into a layer scope. The scroll path
 * turns the position into an absolute pixel offset and clamps the request to the scroll bounds. It
 * then either shifts the current layout result's placed items in place, or adds the consumed
 * fraction to the scroll position and forces a remeasure. Sub-pixel leftovers carry over between
 * calls in the target's remainder.
 */
package unnamed

import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToLong

public class LazyScrollLambda
    public constructor(
        private val target: Any?,
        private val mode: Int
    ): Function1<Any?, Any?> {
    public override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // Scrolls by the given delta and returns the consumed amount.
                var delta: Float = (p1 as Number).toFloat()
                val c = target as LazyScrollable
                // Absolute offset is index times item extent plus the rounded fraction; for
                // example, index 3, extent 100 and fraction 0.25 give 325.
                val base: Long = c.currentIndex.toLong() * c.itemSizeWithSpacing
                val current: Long = (c.currentOffsetFraction * c.itemSizeWithSpacing).roundToLong() + base
                // Sub-pixel parts accumulate; for example, remainder 0.4 plus delta 0.3 gives 0.7,
                // which rounds to 1 and leaves -0.3 for the next call.
                val total: Float = c.remainder + delta
                val whole: Long = total.roundToLong()
                c.remainder = total - whole
                // A delta below 0.0001 in magnitude skips all remaining work and is returned
                // unchanged, although the remainder has already been updated.
                if (!(abs(delta) < 0.0001f)) {
                    val requested: Long = whole + current
                    // For example, current 325, whole 100 and max 400 give requested 425, coerced
                    // 400, consumed 75 and clamped true.
                    val coerced: Long = requested.coerceIn(c.minScrollOffset, c.maxScrollOffset)
                    val clamped: Boolean = requested != coerced
                    val consumed: Long = coerced - current
                    val consumedFloat: Float = consumed.toFloat()
                    c.lastDelta = consumedFloat
                    // Direction flags change only when something was consumed, so a scroll that is
                    // fully clamped keeps the previous direction.
                    if (abs(consumed) != 0L) {
                        c.lastScrolledForward.value = consumedFloat > 0.0f
                        c.lastScrolledBackward.value = consumedFloat < 0.0f
                    }
                    val result = c.layoutResultState.value as ScrollLayoutResult
                    val consumedInt: Int = consumed.toInt()
                    // shift is the pixel move applied to the placed items, opposite in sign to the
                    // consumed scroll.
                    val shift: Int = -consumedInt
                    val itemExtent: Int = result.itemSize + result.itemSpacing
                    // First try to move the current layout in place; otherwise fall back to a remeasure.
                    var appliedInPlace = false
                    if (!result.remeasureNeeded) {
                        val items: List<PlacedItem> = result.visibleItems
                        if (!items.isEmpty() && result.firstVisibleItem != null) {
                            // The in-place path needs the first visible item to stay first, so its
                            // new offset must stay within [0, itemExtent).
                            val newOffset: Int = result.firstVisibleItemOffset - shift
                            if (newOffset >= 0 && newOffset < itemExtent) {
                                val step: Float = if (itemExtent != 0) shift.toFloat() / itemExtent else 0.0f
                                val newFraction: Float = result.currentOffsetFraction - step
                                // The adjusted fraction must also stay strictly between -0.5 and
                                // 0.5, and a current item must exist, or the fallback runs.
                                if (result.currentItem != null && !(newFraction >= 0.5f) && !(newFraction <= -0.5f)) {
                                    val first = items.first()
                                    val last = items.last()
                                    val viewportEnd: Int = result.viewportEndOffset
                                    val viewportStart: Int = result.viewportStartOffset
                                    // For a negative shift, both the first item's end past
                                    // viewportStart and the last item's end past viewportEnd must
                                    // exceed the shift size. For zero or positive shift, the first
                                    // item's start before viewportStart and the last item's start
                                    // before viewportEnd must exceed it.
                                    val fits = if (shift < 0) {
                                        min(first.offset + itemExtent - viewportStart, last.offset + itemExtent - viewportEnd) > -shift
                                    } else {
                                        min(viewportStart - first.offset, viewportEnd - last.offset) > shift
                                    }
                                    if (fits) {
                                        // The result's fraction and offset are updated, and every
                                        // visible and extra item moves by the same shift. The
                                        // result is then republished to the target and placement
                                        // is invalidated.
                                        result.currentOffsetFraction -= step
                                        result.firstVisibleItemOffset -= shift
                                        val size = items.size
                                        for (index in 0 until size) {
                                            items[index].applyScrollDelta(shift)
                                        }
                                        val before: List<PlacedItem> = result.extraItemsBefore
                                        val beforeSize = before.size
                                        for (index in 0 until beforeSize) {
                                            before[index].applyScrollDelta(shift)
                                        }
                                        val after: List<PlacedItem> = result.extraItemsAfter
                                        val afterSize = after.size
                                        for (index in 0 until afterSize) {
                                            after[index].applyScrollDelta(shift)
                                        }
                                        // A positive shift means a backward scroll, after which
                                        // forward scrolling is re-enabled on the result.
                                        if (!result.canScrollForward && shift > 0) {
                                            result.canScrollForward = true
                                        }
                                        c.applyLayoutResult(result, true)
                                        PlacementInvalidator.invalidate(c.placementScope)
                                        appliedInPlace = true
                                    }
                                }
                            }
                        }
                    }
                    if (!appliedInPlace) {
                        val position = c.scrollPosition
                        val owner = position.owner
                        // The fallback converts consumed pixels into an item fraction, using 0
                        // when the owner's extent is 0; for example, 75 over 100 adds 0.75. It
                        // then requests a remeasure if a remeasurer is set.
                        val fraction: Float = if (owner.itemSizeWithSpacing == 0) 0.0f else consumedInt.toFloat() / owner.itemSizeWithSpacing
                        val offsetFraction = position.offsetFraction
                        offsetFraction.value = offsetFraction.value + fraction
                        val remeasurer = c.remeasurementState.value as Remeasurer?
                        remeasurer?.forceRemeasure()
                    }
                    // When the request was clamped, the consumed pixels are returned instead of
                    // the original delta.
                    delta = if (clamped) consumed.toFloat() else delta
                }
                return delta
            }
            else -> {
                val scope = p1 as ShadowLayerScope
                val shadow = target as ShadowGraphicsLayerElement
                // Elevation is converted to pixels through the scope before it is set.
                scope.setShadowElevation(scope.toPx(shadow.elevation))
                scope.setShape(shadow.shape)
                scope.setClip(shadow.clip)
                scope.setAmbientShadowColor(shadow.ambientColor)
                scope.setSpotShadowColor(shadow.spotColor)
                return Unit
            }
        }
    }
}
