package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zalnovik.learning.R
import androidx.compose.ui.graphics.Color

object ChannelPinsScreenBuilder {

    @Composable
    fun drawChannelPins(
        viewModel: SearchViewModel,
        sharedViewModel: SharedViewModel,
        itemClickCallBack: (GlobalSearchResult?, Int?, String?, String?) -> Unit,
        channelViewModel: ChannelListViewModel2,
        pagerState: CarouselItemState,
    ) {
        // Keyed on the pager state instance, so this re-runs only when a different state object is
        // passed, not on page changes.
        LaunchedEffect(pagerState) {
            viewModel.onPagerStateChanged(pagerState)
        }
        ScreenEffects()
        Column(
            modifier = Modifier
                .background(Color.White, RectangleShape),
        ) {

            // With no content, the 1dp padding on each side makes a 2dp strip, and the gray
            // background is set before the padding so it covers all of it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.gray_background), RectangleShape)
                    .padding(1.dp)
            )
            // stringResource is composable, so the labels are resolved here in composition and
            // rebuilt on each recomposition.
            val tabs = ArrayList<String>()
            for (stringId in viewModel.connectivityLazy.value) {
                tabs.add(stringResource(id = stringId))
            }
            TabsLayout(
                modifier = Modifier
                    .padding(16.dp)
                    .scaleForTablet()
                    .align(Alignment.CenterHorizontally),
                tabs = tabs,
                pagerState = pagerState,
            )

            // One page on each side of the visible one stays composed, so the next page is ready
            // while swiping.
            HorizontalPager(state = pagerState, beyondViewportPageCount = 1) {
                GlobalSearchPagerContent(
                    viewModel,
                    sharedViewModel,
                    itemClickCallBack,
                    channelViewModel,
                )
            }
        }
    }
}
