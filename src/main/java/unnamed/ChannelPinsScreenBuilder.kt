/*
 * Draws the search screen body as a white column with a thin gray divider, a row of tabs and a
 * horizontal pager whose pages come from GlobalSearchPagerContent. The tab row and the pager share
 * one PagerState. The highlighted tab follows the pager's current page, and tapping a tab animates
 * the pager to that page. The tab titles come from the string ids in the search view model, in
 * order, so tab i stands for pager page i.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import androidx.compose.ui.graphics.Color

object ChannelPinsScreenBuilder {

    @Composable
    fun drawChannelPins(
        viewModel: SearchViewModel,
        sharedViewModel: SharedViewModel,
        itemClickCallBack: (SmartCardModel, Boolean, Boolean, Boolean) -> Unit,
        channelViewModel: ChannelListViewModel,
        pagerState: PagerState,
    ) {
        Column(
            modifier = Modifier
                .background(Color.White, RectangleShape),
        ) {

            // The box has no content, so its height is only its padding of 1dp top and bottom,
            // which gives a 2dp gray line across the full width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.gray_background), RectangleShape)
                    .padding(1.dp)
            )
            val tabs = ArrayList<String>()
            // Titles are resolved through stringResource on every composition. The pager's page
            // count is set by pagerState, not by this list, so the two counts must agree for every
            // page to have a tab.
            for (stringId in viewModel.searchTabs) {
                tabs.add(stringResource(id = stringId))
            }
            // One tab a page; a tap scrolls the pager to it.
            val scope = rememberCoroutineScope()
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterHorizontally),
            ) {
                tabs.forEachIndexed { index, title ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                        text = { Text(title) },
                    )
                }
            }

            // One page beyond the visible one on each side stays composed, so swiping to a
            // neighbouring tab shows content that is already built.
            HorizontalPager(state = pagerState, beyondViewportPageCount = 1) { page ->
                GlobalSearchPagerContent(
                    viewModel,
                    sharedViewModel,
                    itemClickCallBack,
                    channelViewModel,
                ).invoke(this, page)
            }
        }
    }
}
