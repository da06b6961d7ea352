package unnamed

class HorizontalPagerContent(
    private val pagerState: CarouselItemState,
    private val onPageChanged: (Int) -> Unit,
    private val pageContents: LinkedHashMap<String, (UiComposer, Int) -> Unit>
) : (PagerPageScope, Int, UiComposer, Int) -> Unit {

    override fun invoke(scope: PagerPageScope, page: Int, composer: UiComposer, changed: Int) {
        // Report the page once it is the current one.
        if (page == pagerState.currentPage()) {
            // Fires on every composition of the current page, so the same page can be reported
            // repeatedly.
            onPageChanged(pagerState.currentPage())
        }
        // Pages map to keys in insertion order. A page at or past the map size makes elementAt
        // throw.
        pageContents.keys.elementAt(page).let { key ->
            pageContents[key]?.invoke(composer, 0)
        }
    }

}
