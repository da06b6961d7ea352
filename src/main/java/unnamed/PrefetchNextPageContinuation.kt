/*
 * Scrolls a carousel pager forward by one page with a spring animation, and does nothing on the
 * last page.
 */
package unnamed

import androidx.compose.animation.core.spring

class PrefetchNextPageContinuation(
    private val pager: CarouselItemState
) {
    suspend fun prefetchNextPage() {
        val pageOffset = LayoutMath.pageOffset
        if (pager.currentPage + 1 < pager.pageCount) {
            pager.animateScrollToPage(pager.currentPage + 1, spring())
        }
    }
}
