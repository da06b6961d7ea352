/*
 * Fills a lazy list from paged learning items. It binds one entry per loaded item, each rendered
 * as a smart card, and adds a trailing loading item while the next page is appending.
 */
package unnamed

import timber.log.Timber

import android.content.Context
import androidx.paging.compose.LazyPagingItems

class LearningListContent(
    private val pagingState: LazyPagingItems,
    private val viewModel: MyLearningViewModel,
    private val context: Context,
    private val navController: NavigationHolder
) : (ContentHost) -> Unit {

    override fun invoke(contentHost: ContentHost) {
        val itemCount = pagingState.itemCount
        contentHost.bindContent(
            itemCount,
            VideoDetailScreenL1Old3(pagingState, 1),
            itemContent = ComposableBlock(true, 67288636, SmartCardItemRenderer(pagingState, viewModel, context, navController))
        )
        // Only the append state is checked, so refresh or prepend loading adds no footer item.
        if (pagingState.loadStates().append == PageLoadState.LoadStateLoading) {
            Timber.v("MyLearningScreen: APPEND Loading")
            contentHost.bindSingleContent(ComposeSingletons2.appendLoadingItem)
        }
    }
}
