/*
 * Converts one drag delta into scroll on the shared DragState and returns how much of the delta
 * was used. The delta is negated and added to dragState.pendingScroll. Once that sum exceeds half
 * a pixel, its rounded value is applied. If the move stays inside the first and last laid-out
 * items, the current PageLayoutInfo is shifted in place; otherwise a full layoutMeasure pass runs.
 * Either path then updates prefetching on dragState.scrollController: it requests the line just
 * past the visible edge in the direction of travel and marks those requests urgent when that edge
 * is about to enter the viewport. pendingScroll must be within ±0.5 on entry and is left within
 * that range on exit.
 */
package unnamed

import kotlin.math.absoluteValue
import kotlin.math.roundToInt

/**
 * Used as a function value whose argument is the raw delta as a Number; any other argument type
 * fails the cast on entry.
 */
class DragDeltaHandler(val dragState: DragState) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val deltaY = (p1 as Number).toFloat()

        // Negated so that negative dragAmount is checked against canScrollForward and positive
        // dragAmount against canScrollBackward.
        var dragAmount = -deltaY

        // A drag toward an edge that cannot move further is dropped whole, so the method returns
        // zero without touching pendingScroll; a zero delta is never restricted.
        val isDraggingRestricted = if (dragAmount < 0f && !dragState.canScrollForward()) {
            true
        } else {
            dragAmount > 0f && !dragState.canScrollBackward()
        }

        if (isDraggingRestricted) {
            dragAmount = 0f
        } else {
            // Entry precondition: more than half a pixel left over from an earlier call makes
            // error() throw IllegalStateException carrying the value.
            if (!(dragState.pendingScroll.absoluteValue <= 0.5f)) {
                error("entered drag with non-zero pending scroll: ${dragState.pendingScroll}")
            }

            dragState.pendingScroll += dragAmount
            // Sub-half-pixel amounts only accumulate: deltaY 0.3 leaves pendingScroll at -0.3 and
            // returns 0.3 unchanged, and a following 0.4 brings it to -0.7, which passes this test
            // and rounds to -1.
            val shouldApplyScroll = dragState.pendingScroll.absoluteValue > 0.5f

            if (shouldApplyScroll) {
                // layoutInfoState must hold a PageLayoutInfo, or this cast throws.
                val layoutInfo = dragState.layoutInfoState.value as PageLayoutInfo
                // scrollBefore keeps the pre-layout pendingScroll so that consumed can be measured
                // after the layout step changes it.
                val scrollBefore = dragState.pendingScroll
                val scrollInt = scrollBefore.roundToInt()
                val prefetchScope = dragState.prefetchScope
                val scheduler = dragState.scrollController
                // Stays false unless the in-place shift below succeeds; false sends control to the
                // remeasure path further down.
                var isScrollApplied = false

                // The in-place shift is only tried on a non-lookahead layout that has items and
                // page bounds, and only if offset - scrollInt stays a valid page index in [0,
                // pageCount).
                if (!layoutInfo.isLookingAhead && layoutInfo.items.isNotEmpty() && layoutInfo.pageBounds != null) {
                    val bounds = layoutInfo.pageBounds!!
                    val offset = layoutInfo.offset
                    val newOffset = offset - scrollInt

                    if (newOffset >= 0 && newOffset < bounds.pageCount) {
                        val firstItem = layoutInfo.items.first()
                        val lastItem = layoutInfo.items.last()

                        // A skipped first or last item sends the drag to the full remeasure path
                        // instead.
                        if (!firstItem.skipped && !lastItem.skipped) {
                            val viewportEnd = layoutInfo.viewportEnd
                            val viewportStart = layoutInfo.viewportStart
                            val orientation = layoutInfo.orientation
                            var canScroll = false

                            // The delta must be strictly smaller than both edge slacks. For
                            // scrollInt = -10, size plus offset of the first item must exceed
                            // viewportStart by more than 10, and size plus offset of the last item
                            // must exceed viewportEnd by more than 10. For scrollInt = 5 with
                            // viewportStart 0, first item at -20, viewportEnd 1000 and last item
                            // at 990, the slacks are 20 and 10; the minimum, 10, is greater than
                            // 5, so the shift is allowed.
                            if (scrollInt < 0) {
                                val distanceLeft = firstItem.size + LayoutUtil.itemOffset(firstItem, orientation) - viewportStart
                                val distanceRight = lastItem.size + LayoutUtil.itemOffset(lastItem, orientation) - viewportEnd
                                canScroll = minOf(distanceLeft, distanceRight) > -scrollInt
                            } else {
                                val distanceLeft = viewportStart - LayoutUtil.itemOffset(firstItem, orientation)
                                val distanceRight = viewportEnd - LayoutUtil.itemOffset(lastItem, orientation)
                                canScroll = minOf(distanceLeft, distanceRight) > scrollInt
                            }

                            if (canScroll) {
                                // Shift the visible items by the delta instead of remeasuring
                                layoutInfo.offset -= scrollInt
                                // Offsets are packed with x in the high 32 bits and y in the low
                                // 32 bits; shr 32 keeps the sign of x, and toInt() after masking
                                // restores a negative y. For example, y = -4 reads as 4294967292;
                                // adding scrollInt 3 gives 4294967295, whose toInt() is -1.
                                val itemsSize = layoutInfo.items.size
                                var i = 0

                                while (i < itemsSize) {
                                    val item = layoutInfo.items[i]

                                    if (!item.skipped) {
                                        val packedOffset = item.offsetPacked
                                        // item.reverse selects which half moves: true adds
                                        // scrollInt to the low half, false adds it to the high
                                        // half; the other half is repacked unchanged.
                                        val newX = if (item.reverse) {
                                            packedOffset shr 32
                                        } else {
                                            (packedOffset shr 32) + scrollInt
                                        }
                                        val newY = if (item.reverse) {
                                            (packedOffset and 0xFFFFFFFFL) + scrollInt
                                        } else {
                                            (packedOffset and 0xFFFFFFFFL)
                                        }

                                        item.offsetPacked = IntPacker.pack(newX.toInt(), newY.toInt())

                                        // Each placeable index may have an animation stored under
                                        // this item's key; every one found gets the same shift as
                                        // the item, so animated positions move with it.
                                        val animCount = item.placeables.size
                                        var j = 0

                                        while (j < animCount) {
                                            val animItem = item.itemAnimations.getAnimation(j, item.key)

                                            if (animItem != null) {
                                                val animOffset = animItem.offsetPacked
                                                val animX = if (item.reverse) {
                                                    animOffset shr 32
                                                } else {
                                                    (animOffset shr 32) + scrollInt
                                                }
                                                val animY = if (item.reverse) {
                                                    (animOffset and 0xFFFFFFFFL) + scrollInt
                                                } else {
                                                    (animOffset and 0xFFFFFFFFL)
                                                }
                                                animItem.offsetPacked = IntPacker.pack(animX.toInt(), animY.toInt())
                                            }
                                            j++
                                        }
                                    }
                                    i++
                                }

                                // scrollDelta records this pass's whole-pixel delta; hasScrolled
                                // is only turned on here, by a positive delta, and never cleared
                                // in this method.
                                layoutInfo.scrollDelta = scrollInt
                                if (!layoutInfo.hasScrolled && scrollInt > 0) {
                                    layoutInfo.hasScrolled = true
                                }

                                dragState.applyLayout(layoutInfo, true)
                                LogUtil.setUnitValue(dragState.prefetchState)
                                // consumed is the part of scrollBefore no longer left in
                                // pendingScroll after applyLayout; its sign picks the prefetch
                                // direction below.
                                val consumed = scrollBefore - dragState.pendingScroll

                                if (dragState.prefetchEnabled) {
                                    if (!layoutInfo.visibleItems().isEmpty()) {
                                        // consumed < 0 counts as moving forward: the target is the
                                        // line after the last visible item and the neighbour is
                                        // its index + 1; otherwise the target is the line before
                                        // the first visible item and the neighbour is index - 1.
                                        val indexDiff = consumed < 0f
                                        val targetLine: Int
                                        val neighborIndex: Int
                                        if (indexDiff) {
                                            val lastVisible = layoutInfo.visibleItems().last()
                                            val nextOffset = if (layoutInfo.orientation() == Orientation.Vertical) lastVisible.verticalOffset() else lastVisible.horizontalOffset()
                                            targetLine = nextOffset + 1
                                            neighborIndex = layoutInfo.visibleItems().last().index + 1
                                        } else {
                                            val firstVisible = layoutInfo.visibleItems().first()
                                            val prevOffset = if (layoutInfo.orientation() == Orientation.Vertical) firstVisible.verticalOffset() else firstVisible.horizontalOffset()
                                            targetLine = prevOffset - 1
                                            neighborIndex = layoutInfo.visibleItems().first().index - 1
                                        }

                                        // Nothing is prefetched when the neighbour index falls
                                        // outside [0, itemCount), that is, when the visible edge
                                        // is already the first or last item.
                                        if (neighborIndex >= 0 && neighborIndex < layoutInfo.itemCount()) {
                                            val handles = scheduler.handles
                                            // New requests are only built when the target line
                                            // changes and is non-negative, so repeated passes
                                            // toward the same line keep the existing handles.
                                            if (targetLine != scheduler.prefetchLine && targetLine >= 0) {
                                                // Direction changed: drop the requests made for the other side
                                                if (scheduler.scrollingForward != indexDiff) {
                                                    val count = handles.size
                                                    if (count > 0) {
                                                        val content = handles.content
                                                        var k = 0
                                                        do {
                                                            (content[k] as PrefetchScheduler.Handle).cancel()
                                                        } while (++k < count)
                                                    }
                                                }
                                                scheduler.scrollingForward = indexDiff
                                                scheduler.prefetchLine = targetLine
                                                // The list is emptied in both directions; only a
                                                // direction change cancels the old handles first.
                                                handles.clear()
                                                val requests = ArrayList<Any?>()
                                                val owner = prefetchScope.owner
                                                // The provider read and the scheduling run with
                                                // snapshot read observation suspended, so these
                                                // state reads are not recorded by the current
                                                // observer; finally restores the previous observer
                                                // even if scheduling throws.
                                                val snapshot = StateSnapshot.current()
                                                val readObserver = snapshot?.readObserver()
                                                val previous = StateSnapshot.enterNonObservable(snapshot)
                                                try {
                                                    val lineItems = ((owner.layoutInfoState.value as PageLayoutInfo).lineItemsProvider as (Int) -> List<*>)
                                                        .invoke(targetLine)
                                                    val lineSize = lineItems.size
                                                    var k = 0
                                                    while (k < lineSize) {
                                                        // Each entry is an (item index, packed constraints)
                                                        // pair, and each one becomes one scheduled handle,
                                                        // appended to the emptied list.
                                                        val pair = lineItems[k] as Pair<*, *>
                                                        requests.add(owner.prefetcher.schedule((pair.first as Number).toInt(),
                                                            (pair.second as PackedConstraints).value))
                                                        k++
                                                    }
                                                } finally {
                                                    StateSnapshot.restoreNonObservable(snapshot, previous, readObserver)
                                                }
                                                handles.addAll(handles.size, requests)
                                            }
                                            // Whenever the neighbour is in range, urgency is
                                            // checked against this pass's movement. Forward, the
                                            // test takes the end of the last visible item plus
                                            // spacing minus viewportEndOffset. With consumed -30,
                                            // last item at 900, size 80, spacing 8 and
                                            // viewportEndOffset 1000, the result is 900 + 80 + 8 -
                                            // 1000 = -12, which is less than 30, so every handle
                                            // is marked urgent.
                                            if (indexDiff) {
                                                val lastVisible = layoutInfo.visibleItems().last()
                                                // The main-axis size is the low 32 bits of
                                                // packedSize when vertical and the high 32 bits when
                                                // horizontal.
                                                val mainSize = (if (layoutInfo.orientation() == Orientation.Vertical)
                                                    lastVisible.packedSize() and 0xFFFFFFFFL else lastVisible.packedSize() shr 32).toInt()
                                                val spacing = layoutInfo.mainAxisSpacing()
                                                if (LayoutUtil.itemOffset(lastVisible, layoutInfo.orientation()) + mainSize + spacing - layoutInfo.viewportEndOffset() < -consumed) {
                                                    val count = handles.size
                                                    if (count > 0) {
                                                        val content = handles.content
                                                        var k = 0
                                                        do {
                                                            (content[k] as PrefetchScheduler.Handle).markUrgent()
                                                        } while (++k < count)
                                                    }
                                                }
                                            } else {
                                                val firstVisible = layoutInfo.visibleItems().first()
                                                // Backward, urgency triggers when the first visible
                                                // item's overhang before viewportStartOffset is
                                                // smaller than consumed.
                                                if (layoutInfo.viewportStartOffset() - LayoutUtil.itemOffset(firstVisible, layoutInfo.orientation()) < consumed) {
                                                    val count = handles.size
                                                    if (count > 0) {
                                                        val content = handles.content
                                                        var k = 0
                                                        do {
                                                            (content[k] as PrefetchScheduler.Handle).markUrgent()
                                                        } while (++k < count)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Marks the in-place path as done, so the remeasure fallback is
                                // skipped.
                                isScrollApplied = true
                            }
                        }
                    }
                }

                // Fallback: remeasures bottomSheetState when one is set, takes consumed from
                // pendingScroll before calling layoutMeasure(), then runs the prefetch steps on
                // the layout that call returns.
                if (!isScrollApplied) {
                    dragState.bottomSheetState?.remeasure()
                    val consumed = scrollBefore - dragState.pendingScroll
                    val measureLayout = dragState.layoutMeasure()

                    // The same direction, target line, cancellation and urgency rules as the
                    // in-place path, applied to measureLayout.
                    if (dragState.prefetchEnabled) {
                        if (!measureLayout.visibleItems().isEmpty()) {
                            val indexDiff = consumed < 0f
                            val targetLine: Int
                            val neighborIndex: Int
                            if (indexDiff) {
                                val lastVisible = measureLayout.visibleItems().last()
                                val nextOffset = if (measureLayout.orientation() == Orientation.Vertical) lastVisible.verticalOffset() else lastVisible.horizontalOffset()
                                targetLine = nextOffset + 1
                                neighborIndex = measureLayout.visibleItems().last().index + 1
                            } else {
                                val firstVisible = measureLayout.visibleItems().first()
                                val prevOffset = if (measureLayout.orientation() == Orientation.Vertical) firstVisible.verticalOffset() else firstVisible.horizontalOffset()
                                targetLine = prevOffset - 1
                                neighborIndex = measureLayout.visibleItems().first().index - 1
                            }

                            if (neighborIndex >= 0 && neighborIndex < measureLayout.itemCount()) {
                                val handles = scheduler.handles
                                if (targetLine != scheduler.prefetchLine && targetLine >= 0) {
                                    // Direction changed: drop the requests made for the other side
                                    if (scheduler.scrollingForward != indexDiff) {
                                        val count = handles.size
                                        if (count > 0) {
                                            val content = handles.content
                                            var k = 0
                                            do {
                                                (content[k] as PrefetchScheduler.Handle).cancel()
                                            } while (++k < count)
                                        }
                                    }
                                    scheduler.scrollingForward = indexDiff
                                    scheduler.prefetchLine = targetLine
                                    handles.clear()
                                    val requests = ArrayList<Any?>()
                                    val owner = prefetchScope.owner
                                    val snapshot = StateSnapshot.current()
                                    val readObserver = snapshot?.readObserver()
                                    val previous = StateSnapshot.enterNonObservable(snapshot)
                                    try {
                                        val lineItems = ((owner.layoutInfoState.value as PageLayoutInfo).lineItemsProvider as (Int) -> List<*>)
                                            .invoke(targetLine)
                                        val lineSize = lineItems.size
                                        var k = 0
                                        while (k < lineSize) {
                                            val pair = lineItems[k] as Pair<*, *>
                                            requests.add(owner.prefetcher.schedule((pair.first as Number).toInt(),
                                                (pair.second as PackedConstraints).value))
                                            k++
                                        }
                                    } finally {
                                        StateSnapshot.restoreNonObservable(snapshot, previous, readObserver)
                                    }
                                    handles.addAll(handles.size, requests)
                                }
                                if (indexDiff) {
                                    val lastVisible = measureLayout.visibleItems().last()
                                    val mainSize = (if (measureLayout.orientation() == Orientation.Vertical)
                                        lastVisible.packedSize() and 0xFFFFFFFFL else lastVisible.packedSize() shr 32).toInt()
                                    val spacing = measureLayout.mainAxisSpacing()
                                    if (LayoutUtil.itemOffset(lastVisible, measureLayout.orientation()) + mainSize + spacing - measureLayout.viewportEndOffset() < -consumed) {
                                        val count = handles.size
                                        if (count > 0) {
                                            val content = handles.content
                                            var k = 0
                                            do {
                                                (content[k] as PrefetchScheduler.Handle).markUrgent()
                                            } while (++k < count)
                                        }
                                    }
                                } else {
                                    val firstVisible = measureLayout.visibleItems().first()
                                    if (measureLayout.viewportStartOffset() - LayoutUtil.itemOffset(firstVisible, measureLayout.orientation()) < consumed) {
                                        val count = handles.size
                                        if (count > 0) {
                                            val content = handles.content
                                            var k = 0
                                            do {
                                                (content[k] as PrefetchScheduler.Handle).markUrgent()
                                            } while (++k < count)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // More than half a pixel still pending was not used: it is subtracted from dragAmount
            // and cleared, so the next call passes the entry check. A remainder of 0.5 or less is
            // carried over to the next call.
            if (!dragState.pendingScroll.absoluteValue.let { it <= 0.5f }) {
                dragAmount -= dragState.pendingScroll
                dragState.pendingScroll = 0f
            }
        }

        // Negated back to the caller's sign. The result is zero when the drag is restricted and
        // the whole deltaY when the delta only accumulated.
        return -dragAmount
    }
}
