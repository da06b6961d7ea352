/*
 * Shows a scrollable row of tabs above a horizontal pager. One PagerState drives both, so a swipe
 * and a tap move the same page. The map's keys give the tab titles and the page order, and each
 * page renders the lambda stored under its title. preTabSelected is drawn between the tabs and the
 * pages.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.launch

/**
 * Tabs titled by the keys of [content], then [preTabSelected], then one page per entry in the map's
 * order. The page shown is reported through onTabSelected.
 */
@Composable
fun ScreenPager(
    modifier: Modifier,
    content: Map<String, @Composable () -> Unit>,
    tabSpacing: Dp,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    preTabSelected: @Composable () -> Unit
) {
    val titles = content.keys.toList()
    // The start page is clamped to the titles. A value of 5 with three titles opens page 2, and an
    // empty map gives coerceIn(0, 0), so page 0.
    val pagerState = rememberPagerState(initialPage = selectedTabIndex.coerceIn(0, (titles.size - 1).coerceAtLeast(0))) { titles.size }
    val scope = rememberCoroutineScope()
    // Keyed on currentPage, so onTabSelected runs at first composition and again each time the
    // page changes.
    LaunchedEffect(pagerState.currentPage) { onTabSelected(pagerState.currentPage) }
    Column {
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = modifier,
            containerColor = Color.White,
            edgePadding = tabSpacing,
            divider = {}
        ) {
            // A tap animates the shared pager to that index, and the highlight follows
            // currentPage.
            titles.forEachIndexed { index, title ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                    text = { Text(text = title) }
                )
            }
        }
        preTabSelected()
        HorizontalPager(state = pagerState) { page ->
            content[titles[page]]?.invoke()
        }
    }
}
