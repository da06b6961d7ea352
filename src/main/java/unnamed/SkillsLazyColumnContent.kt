/*
 * Fills a lazy list from paging items, then adds rows that depend on the load state and reports
 * loading and error flags through the two `MutableState`s.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

class SkillsLazyColumnContent(
	private val pagingState: LazyPagingItems<*>,
	private val callbacks: ContentViewModel,
	private val onItemClick: (Any) -> Unit,
	private val showLoading: MutableState<Boolean>,
	private val showError: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
	override fun invoke(lazyListScope: LazyListScope) {
		// Adds one row per item currently counted by the pager.
		lazyListScope.items(pagingState.itemCount) {
			SmartCardItem(pagingState, callbacks, onItemClick)
		}
		when (pagingState.loadState.refresh) {
			is LoadState.Loading -> {
				showLoading.value = false
				// Placeholder rows while the first page loads
				lazyListScope.items(10) { Placeholders.text(itemPosition = Position.Middle) }
			}
			
			is LoadState.Error -> {
				showError.value = true
				// The loading flag is true only when there are no items. With `itemCount` 0 it is
				// true, and with 5 it is false.
				showLoading.value = pagingState.itemCount == 0
			}
			
			else -> {
				showError.value = false
				showLoading.value = pagingState.itemCount == 0
			}
		}
		// Adds a single footer spinner while the next page is loading.
		if (pagingState.loadState.append == LoadState.Loading) {
			lazyListScope.item { LoadingItem() }
		}
	}
}
