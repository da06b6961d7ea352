/*
 * Animates the pager with a spring to the requested page when the pager is not already showing it,
 * so an index equal to the shown page starts no animation.
 */
package unnamed

import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PageScrollEffect(
    private val targetPage: Int,
    private val pagerState: PagerState
) {
    suspend fun run(scope: CoroutineScope) {
        val actualPage = pagerState.currentPage
        if (targetPage != actualPage) {
            pagerState.animateScrollToPage(page = targetPage, animationSpec = spring())
        }
    }
}
