/*
 * Draws one clickable titled row per tab name, in the map's insertion order. The row whose index
 * matches the pager's current page is marked selected. Clicking a row launches a coroutine that
 * jumps the pager straight to that tab's index.
 */
package unnamed

import com.zalnovik.learning.R

import androidx.compose.runtime.Composable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TabPanels(
    content: LinkedHashMap<String, @Composable () -> Unit>,
    pagerState: CarouselItemState,
    coroutineScope: CoroutineScope,
) {
    content.keys.forEachIndexed { tabIndex, tab ->

        val isSelectedItem = pagerState.currentPage == tabIndex

        TitledClickableRow(
            selected = isSelectedItem,
            onClick = {
                coroutineScope.launch {
                    pagerState.scrollToPage(tabIndex)
                }
            },
            text = tab,
            color = white,
            textColor = colorResource(id = R.color.gray_text)
        )

    }
}
