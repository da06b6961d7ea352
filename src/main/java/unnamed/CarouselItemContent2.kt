/*
 * Composes one carousel row of a lazy list from the entry at index in items. An empty carousel may
 * start a load job. The heading and subheading come from string resources or from fallback
 * strings. The cards, the loading flag and a remembered more-click action then go to
 * SmartCardSection. The body sits in a key block, so its remembered state follows the carousel id
 * plus the index.
 */
package unnamed

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember

import com.zalnovik.learning.models.User

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.res.stringResource

class CarouselItemContent2(
    private val items: ArrayList<ChannelTabUiState.ChannelHorizontalCarousels>,
    private val state: ChannelTabUiState,
    private val context: Context,
    private val viewModel: ChannelViewModel,
    private val user: User,
    private val onItemClick: (Any?) -> Unit,
    private val scope: CoroutineScope,
    private val loadMoreCallback: CarouselItemState,
    private val onBlockClick: (FeedBlock) -> Unit,
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val item = items[index]
        val carousel = item.carousel
        // The key appends the index to the id's text, e.g. id 7 at index 3 gives "73"; a null id
        // gives a null key.
        val itemKey = carousel.id?.toString()?.plus(index)

        key(itemKey) {
            val carouselItems = item.smartCardList
            val isEmpty = carouselItems.isEmpty()
            // Loads start only for empty carousels whose id is non-null and not -101, except when
            // the tab id is the first ALL key and the carousel id is the third ALL key.
            if (isEmpty && carousel.id != null && carousel.id != -101) {
                if (!(state.tabId == CarouselKeys.ALL.keys.elementAt(0).toString()
                            && carousel.id == CarouselKeys.ALL.keys.elementAt(2))
                ) {
                    if (isNetworkAvailable(context)) {
                        // The effect is keyed on Unit, so the job runs once each time this key
                        // enters composition, and only if a network is available at that moment.
                        LaunchedEffect(
                            Unit,
                            remember(item, viewModel, state) {
                                SaveTabIdJob(item, viewModel, state, null)
                            }
                        )
                    }
                }
            }
            val carouselHeading: String = if (carousel.id != null && carousel.id == -101) {
                 // For id -101 the card count is the format argument, e.g. 4 cards fill in 4.
                 stringResource(item.sectionName.first!!, *arrayOf<Any>(item.smartCardList.size))
            } else {
                if (item.sectionName.first != null) {
                     stringResource(item.sectionName.first!!)
                } else {
                    item.sectionName.second
                }
            }
            val carouselSubHeading: String = item.sectionSubTitle?.let {
                val title = if (it.first != null) {
                     stringResource(it.first!!)
                } else {
                    it.second ?: ""
                }
                title
            } ?: ""
            val isTitleNeeded = if (carousel.id == null) true else carousel.id != -101
            val onMoreClick: () -> Unit =
                remember(context, viewModel, item, state, scope, loadMoreCallback, onBlockClick) {
                    MoreClickAction(
                        context,
                        viewModel,
                        item,
                        state,
                        scope,
                        loadMoreCallback,
                        onBlockClick
                    )
                }
            SmartCardSection(
                carouselHeading,
                carouselItems,
                user, onItemClick, carouselSubHeading, isTitleNeeded, index, item.isLoading, onMoreClick
            )
        }
    }
}
