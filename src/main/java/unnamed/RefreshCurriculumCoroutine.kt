/*
 * Suspends until the repository refreshes the current curriculum items, puts them back into
 * curriculumEvents, and then stops the swipe-refresh indicator.
 */
package unnamed

import com.zalnovik.learning.curriculum.modernUI.CurriculumItemsModernFragment
import kotlinx.coroutines.CoroutineScope

class RefreshCurriculumCoroutine(
	private val ownerFragment: CurriculumItemsModernFragment
) {
	suspend operator fun invoke(scope: CoroutineScope) {
			val fragment = ownerFragment
			val viewModel = fragment.viewModel
			// When no items are loaded, it returns at once and the refresh indicator is left as it
			// is.
			val allCurriculumItem = viewModel.curriculumEvents.value ?: return
			viewModel
				.curriculumRepository
				.refreshAsync(
					viewModel.user, allCurriculumItem, false
				)
				.await()
			// The items are read again from the store they were refreshed into.
			viewModel.curriculumEvents.value = allCurriculumItem
			fragment.binding
				.swipeRefreshLayout
				?.setRefreshing(false)
	}
}
