/*
 * Copies the pager's current page into the view model's selectedItemCountFlow, but only if that
 * page is a valid poll index that differs from the stored value.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PageSyncEffect(
    private val pageCount: Int,
    private val pagerState: PagerState,
    private val viewModel: PollCardViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        val pagerCurrent = pagerState.currentPage

        // pageCount here holds the index PollContent captured, so nothing is written while the
        // pager already sits on that index.
        if (pageCount != pagerCurrent) {
            val actualPage = pagerState.currentPage
            val vmPage = viewModel.selectedItemCountFlow.value

            // Range guard: with totalPollCount 5, pages 0 through 4 are written, while -1 and 5
            // are not.
            if (vmPage != actualPage &&
                actualPage > -1 &&
                actualPage < viewModel.combinedState.value.totalPollCount
            ) {
                viewModel.selectedItemCountFlow.value = actualPage
            }
        }
    }
}
