/*
 * Compose section for provider search results. The column fills the padded area on a gray
 * background. With items it shows a count line and the feed list with an online-only click
 * handler, and it updates the view model's progress flag; without items it may show the offline
 * empty-state content.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

/**
 * The provider search's results: the count label and the list, or, with no results for a search of
 * two or more characters, the empty state.
 */
@Composable
fun ProviderSearchResults(
    paddingValues: PaddingValues,
    feedItems: LazyPagingItems<SmartCardModel>,
    viewModel: ContentSearchViewModel,
    context: Context,
    navigation: ItemRenderer,
    searchText: String,
    showDefaultContent: Boolean
) {
    // Shared by the column and the empty state, so both fill the available space.
    val fillModifier = Modifier.fillMaxSize()
    Column(
        modifier = Modifier.padding(paddingValues).then(fillModifier)
            .background(colorResource(R.color.gray_background), RectangleShape)
    ) {
        // Counts only items already loaded, so 0 also covers a first load that has not finished.
        if (feedItems.itemCount != 0) {
            // collectAsState recomposes this section whenever searchResultsCount emits.
            val count = viewModel.searchResultsCount.collectAsState().value
            // The plural form follows the full count, even when the label is capped.
            val resultsWord = pluralStringResource(R.plurals.res_results_for, count)
            // Caps the label: 150 shows as 99+, and 42 as 42.
            val countLabel = if (count > 99) "99+" else count.toString()
            // Count, plural word and quoted last query on one line, ellipsized when too long; the
            // test tag lets UI tests find it.
            Text(
                text = "$countLabel $resultsWord \"${viewModel.lastQuery}\"",
                modifier = Modifier.fillMaxWidth().padding(24.dp, 16.dp, 24.dp, 8.dp).testTag("SearchText"),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The click action is rebuilt when context or navigation changes; a card opens only
            // when online.
            val onItemClick = remember(context, navigation) {
                { card: SmartCardModel -> runWhenOnline(context) { navigation.render(card) } }
            }
            // The user is passed along with the items and the click handler.
            showFeedList(feedItems, onItemClick, viewModel.user)
            // Runs during composition, so the progress flag is set again on every recomposition
            // that has items.
            viewModel.setProgressVisible(isSearchable(feedItems, searchText))
        } else {
            // The empty state needs a query of at least 2 characters and the flag set.
            if (searchText.length >= 2 && showDefaultContent && !isSearchable(feedItems, searchText)) {
                // The no-result state uses a 32-size image and fills the area.
                OfflineEmptyStateComposables.OfflineContent(
                    modifier = fillModifier,
                    title = stringResource(R.string.search_no_result_found_title),
                    description = stringResource(R.string.we_could_not_find_anything_matching_your_criteria),
                    image = painterResource(R.drawable.ic_empty_recent_history),
                    imageSize = 32f
                )
                // Normally passes false, since this branch requires isSearchable to be false.
                viewModel.setProgressVisible(isSearchable(feedItems, searchText))
            }
        }
    }
}
