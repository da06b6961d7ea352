/*
 * Provides two composables for pager tabs. TabItem draws a single bold, bordered tab whose colours
 * follow isSelected and forwards clicks to the caller. TabRow builds a scrollable row of tabs from
 * a list of pairs. In TabRow, both the selected tab and the indicator come from
 * pagerState.currentPage. Tapping a tab animates the pager to that page, so selection follows the
 * pager rather than local state.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.zalnovik.learning.R
import kotlinx.coroutines.launch

object TabComponents {

    @Composable
    fun TabItem(
        title: String,
        isSelected: Boolean,
        onClick: () -> Unit,
    ) {
        Tab(
            selected = isSelected,
            onClick = { onClick() },
            modifier = Modifier
                .height(36.dp)
                .padding(start = 8.dp, end = 8.dp)
                .border(
                    width = 1.dp,
                    color = if (isSelected) {
                        Color.Transparent
                    } else {
                        colorResource(R.color.gray_separator_light)
                    },
                    shape = RoundedCornerShape(32)
                )
                .zIndex(2f),
            text = {
                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = 2.dp),
                    fontWeight = FontWeight.Bold
                )
            },
            selectedContentColor = Color.White,
            unselectedContentColor = colorResource(R.color.gray_text)
        )
    }

    @Composable
    fun TabRow(
        tabList: List<Pair<String, String>>,
        pagerState: PagerState,
    ) {
        // This scope is tied to this composable and runs the suspending animateScrollToPage from
        // click handlers; it is cancelled when TabRow leaves composition.
        val coroutineScope = rememberCoroutineScope()

        Row(modifier = Modifier.fillMaxWidth()) {
            // Reading currentPage here makes the row recompose when the pager's page changes,
            // keeping the selected tab in step with swipes.
            val selectedTabIndex = pagerState.currentPage

            // The indicator draws at the tabPositions entry of pagerState's page; the empty divider
            // drops the default divider.
            ScrollableTabRow(
                selectedTabIndex = selectedTabIndex,
                modifier = Modifier.scaleForTablet(),
                containerColor = Color.White,
                edgePadding = 0.dp,
                indicator = { tabPositions ->
                    TabIndicatorDrawer(pagerState).invoke(tabPositions, currentComposer, 0)
                },
                divider = { }
            ) {
                // Each pair goes through ComposeUtils.resolveStringOrRes to become the label. The
                // index is the page a tab selects and scrolls to, so tabList order must match page
                // order.
                tabList.forEachIndexed { index, tab ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                        text = {
                            Text(
                                text = ComposeUtils.resolveStringOrRes(tab),
                            )
                        },
                        selectedContentColor = Color.Blue,
                        unselectedContentColor = Color.Gray
                    )
                }
            }
        }
    }
}
