/*
 * Turns a drag offset into list scrolling and returns how much of it the list used. The offset is
 * negated and added to `pendingScroll` on the shared `scrollState`, and whole pixels are scrolled
 * only once more than half a pixel is pending. The layout, and then the overscroll if there is
 * one, must both accept the rounded amount before the scroll is applied. On either outcome, while
 * the state is `animating`, the item just past the visible edge is scheduled for prefetch and run
 * early if the scroll already crosses that edge. Any part still pending afterwards is taken off
 * the consumed amount and cleared.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.math.abs

class LazyListDragHandler(val scrollState: ScrollListState) : Lambda<Float>(1), (Float) -> Float {

    /**
     * @return the part of the given [offset] that the list consumed.
     */
    override fun invoke(offset: Float): Float {
        // The sign is flipped here and flipped back on return, so the caller gets the consumed
        // part in the sign of its own offset.
        var delta = -offset

        // making sure we don't scroll when at the top/bottom of the list
        if (delta < 0f && !scrollState.canScrollBackward || delta > 0f && !scrollState.canScrollForward) {
            // At either end nothing is consumed, and the method returns zero without touching
            // pendingScroll.
            delta = 0f
        } else {
            // Each call must start with at most half a pixel pending; the clearing step at the end
            // keeps this true, and otherwise `check` throws IllegalStateException.
            check(abs(scrollState.pendingScroll) <= 0.5f) { "entered drag with non-zero pending scroll: ${scrollState.pendingScroll}" }

            // Sub-pixel remainders carry over between calls: 0.3 pending plus a delta of 0.4 gives
            // 0.7, which passes the 0.5 threshold and scrolls round(0.7) = 1 pixel.
            scrollState.pendingScroll += delta

            // drag
            if (abs(scrollState.pendingScroll) > 0.5f) {

                val layoutInfo = scrollState.layoutState.value
                val pendingScroll = scrollState.pendingScroll
                // Math.round on a Float gives an Int and rounds half up, so -0.7 becomes -1 and
                // -0.5 becomes 0.
                val scrollAmount = Math.round(pendingScroll)
                val overscroll = scrollState.overscroll
                // The direction flag is the inverse of reverseLayout, and the overscroll is asked
                // only if the layout already accepted the amount.
                var scrollByStatus = layoutInfo.tryScrollBy(scrollAmount, !scrollState.reverseLayout)
                if (scrollByStatus && overscroll != null) {
                    scrollByStatus = overscroll.tryScrollBy(scrollAmount, true)
                }
                val prefetchScope = scrollState.prefetchScope
                val precacheNext = scrollState.precacheNext

                if (scrollByStatus) {
                    scrollState.applyScroll(layoutInfo, scrollState.reverseLayout, true)
                    LogUtil.setUnitValue(scrollState.unitValue)
                    // This is how much the calls above removed from pendingScroll, measured
                    // against the value captured before them; a negative result counts as forward.
                    val scroll = pendingScroll - scrollState.pendingScroll
                    if (scrollState.animating && layoutInfo.visibleItems.isNotEmpty()) {
                        val scrollForward = scroll < 0f
                        val precacheIndex = if (scrollForward) {
                            layoutInfo.visibleItems.last().index + 1
                        } else {
                            layoutInfo.visibleItems.first().index - 1
                        }
                        // This skips the index one before the first item and the index equal to
                        // totalItemCount, which have no item to prefetch.
                        if (precacheIndex >= 0 && precacheIndex < layoutInfo.totalItemCount) {
                            // When the target equals the last scheduled index, no new job is made
                            // and only the early-run check below applies.
                            if (precacheIndex != precacheNext.index) {
                                // A job for the opposite direction is cancelled, while one for the
                                // same direction is left running and only its reference is
                                // replaced.
                                if (precacheNext.reversed != scrollForward) {
                                    precacheNext.job?.cancel()
                                }
                                precacheNext.reversed = scrollForward
                                precacheNext.index = precacheIndex
                                val state = prefetchScope.state
                                // Read the constraints without recording a state read
                                val snapshot = StateSnapshot.current()
                                val readObserver = snapshot?.readObserver
                                val previous = StateSnapshot.makeCurrentNonObservable(snapshot)
                                val constraints = try {
                                    state.layoutState.value.childConstraints
                                } finally {
                                    // The `finally` restores the previous snapshot and observer
                                    // even if reading the constraints throws.
                                    StateSnapshot.restoreNonObservable(snapshot, previous, readObserver)
                                }
                                precacheNext.job = state.holder.schedulePrefetch(precacheIndex, constraints)
                            }
                            if (scrollForward) {
                                val lastItem = layoutInfo.visibleItems.last()
                                val lastSize = lastItem.size + layoutInfo.beforeContentPadding
                                // Forward example: an item of size 100 at offset 450, with no
                                // padding, in a 500-high viewport has 50 hidden; a scroll of more
                                // than 50 passes it, so the prefetch runs now.
                                if (lastSize + lastItem.offset - layoutInfo.viewportHeight < -scroll) {
                                    precacheNext.job?.maybeRun()
                                }
                            } else {
                                val firstItem = layoutInfo.visibleItems.first()
                                // Going backward, the distance from the first item's offset to the
                                // viewport end is compared with the scroll, and the prefetch runs
                                // when the scroll is larger.
                                val firstSize = layoutInfo.viewportEndOffset - firstItem.offset
                                if (firstSize < scroll) {
                                    precacheNext.job?.maybeRun()
                                }
                            }
                        }
                    }
                } else {
                    // When the scroll is refused, any pending animation is cancelled. The prefetch
                    // logic below then repeats on a fresh layoutInfo() rather than on the value
                    // captured earlier.
                    scrollState.pendingAnimation?.cancel()
                    val scroll = pendingScroll - scrollState.pendingScroll
                    val currentLayoutInfo = scrollState.layoutInfo()
                    if (scrollState.animating && currentLayoutInfo.visibleItems.isNotEmpty()) {
                        val scrollForward = scroll < 0f
                        val precacheIndex = if (scrollForward) {
                            currentLayoutInfo.visibleItems.last().index + 1
                        } else {
                            currentLayoutInfo.visibleItems.first().index - 1
                        }
                        if (precacheIndex >= 0 && precacheIndex < currentLayoutInfo.totalItemCount) {
                            if (precacheIndex != precacheNext.index) {
                                if (precacheNext.reversed != scrollForward) {
                                    precacheNext.job?.cancel()
                                }
                                precacheNext.reversed = scrollForward
                                precacheNext.index = precacheIndex
                                val state = prefetchScope.state
                                // Read the constraints without recording a state read
                                val snapshot = StateSnapshot.current()
                                val readObserver = snapshot?.readObserver
                                val previous = StateSnapshot.makeCurrentNonObservable(snapshot)
                                val constraints = try {
                                    state.layoutState.value.childConstraints
                                } finally {
                                    StateSnapshot.restoreNonObservable(snapshot, previous, readObserver)
                                }
                                precacheNext.job = state.holder.schedulePrefetch(precacheIndex, constraints)
                            }
                            if (scrollForward) {
                                val lastItem = currentLayoutInfo.visibleItems.last()
                                val lastSize = lastItem.size + currentLayoutInfo.beforeContentPadding
                                if (lastSize + lastItem.offset - currentLayoutInfo.viewportHeight < -scroll) {
                                    precacheNext.job?.maybeRun()
                                }
                            } else {
                                val firstItem = currentLayoutInfo.visibleItems.first()
                                val firstSize = currentLayoutInfo.viewportEndOffset - firstItem.offset
                                if (firstSize < scroll) {
                                    precacheNext.job?.maybeRun()
                                }
                            }
                        }
                    }
                }

            }

            // Whatever stays pending beyond half a pixel was not scrolled. For example, with delta
            // 10 and 3 left over, the list consumed 7 and the method returns -7. Zeroing
            // pendingScroll keeps the precondition at the top for the next call.
            if (!(abs(scrollState.pendingScroll) <= 0.5f)) {
                delta -= scrollState.pendingScroll
                scrollState.pendingScroll = 0f
            }
        }

        return -delta
    }
}
