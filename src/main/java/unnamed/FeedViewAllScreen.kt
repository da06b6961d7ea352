package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.FeedType

/**
 * A feed's "view all" list: pages through the feed (or a channel's structured items) with
 * [ContentViewModel] and shows one full-width card per item; a tapped card goes to
 * [handleUiAction].
 */
@Composable
fun FeedViewAllScreen(
    padding: PaddingValues,
    contentViewModel: ContentViewModel,
    lxpViewModel: SharedViewModel,
    feedType: FeedType,
    customFeedUrl: String?,
    channelStructuredId: String?,
    contentTypeFilter: Pair<List<String>?, String?>,
    handleUiAction: (SmartCardModel) -> Any?
) {
    // Asked once per feed; the view model keeps the pager across recompositions.
    LaunchedEffect(feedType, customFeedUrl, channelStructuredId) {
        contentViewModel.fetchFeed(feedType, customFeedUrl, channelStructuredId, contentTypeFilter)
    }
    val smartCards = contentViewModel.smartCards.collectAsLazyPagingItems()
    LazyColumn(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .background(color = colorResource(R.color.gray_background), shape = RectangleShape),
        contentPadding = PaddingValues(vertical = 8.dp)
    ) {
        // Reading an item marks it as accessed, which loads the next page near the end.
        items(smartCards.itemCount) { index ->
            smartCards[index]?.let { card ->
                SmartCardItem(
                    user = contentViewModel.user,
                    smartCardUiModel = card,
                    hideStatus = true,
                    hideDueDate = false,
                    onClick = { handleUiAction(it) }
                )
            }
        }
        // One loading row while the first page or the next page loads.
        if (smartCards.loadState.refresh == LoadState.Loading || smartCards.loadState.append == LoadState.Loading) {
            item { LoadingIndicator(Modifier.fillMaxWidth().padding(16.dp)) }
        }
    }
    val selectedCard = lxpViewModel.selectedSmartCard.collectAsState(null).value
    // A card changed on its detail screen replaces the listed one; the selection is then cleared.
    LaunchedEffect(selectedCard) {
        selectedCard?.let { item ->
            contentViewModel.updateSmartCard(item)
            lxpViewModel.setSelectedSmartCard(null)
        }
    }
}
