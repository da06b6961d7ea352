/*
 * Renders one page of a pager and invokes the composable found at that position in the
 * insertion-ordered map. When the rendered page is the current one, it is reported through
 * onPageChanged.
 */
package unnamed

import androidx.compose.runtime.Composer

class HorizontalPagerContent(
    private val pagerState: CarouselItemState,
    private val onPageChanged: (Int) -> Unit,
    private val pageContents: LinkedHashMap<String, (Composer, Int) -> Unit>
) : (PagerPageScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: PagerPageScope, page: Int, composer: Composer, changed: Int) {
        // Report the page once it is the current one.
        if (page == pagerState.currentPage()) {
            onPageChanged(pagerState.currentPage())
        }
        // page must be below the map size, or elementAt throws.
        pageContents.keys.elementAt(page).let { key ->
            pageContents[key]?.invoke(composer, 0)
        }
    }

}
