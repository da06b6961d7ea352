/*
 * Builds the lazy column content. It adds one item per paged result and writes a loading flag into
 * the view model's UI state. While more pages load, it also appends a loading footer item.
 */
package unnamed

import kotlinx.coroutines.flow.update
import androidx.paging.compose.LazyPagingItems

/* Fills the search results list and keeps the loading flag in sync with the paged items' load states. */
class SearchResultsLambda(
    @JvmField val state: LazyPagingItems<*>,
    @JvmField val query: String,
    @JvmField val viewModel: ProviderLearningSearchViewModel,
    @JvmField val onResult: Function1<*, *>
) : (LazyListBuilder) -> Unit {
    override fun invoke(lazyColumn: LazyListBuilder) {
        val items = state
        val count = items.itemCount
        val onResult = this.onResult
        val viewModel = this.viewModel
        val content = SearchResultComposables.ResultItem(items, viewModel, onResult)
        var showLoading = true
        LazyListBuilder.addItems(lazyColumn, count, null, ComposableBlock(true, -519541224, content), 6)
        // Loading shows only while the refresh is loading and the query has at least two
        // characters. For example, the query "a" never shows it.
        if (items.loadState.refresh !is LoadStatus.Loading || query.length < 2) {
            showLoading = false
        }
        viewModel.store.uiState.update { SearchUiState.copyWith(it, showLoading, null, false, null, 14) }
        if (items.loadState.append is LoadStatus.Loading) {
            lazyColumn.item(SearchResultSingletons.loadingItem)
        }
    }
}
