/*
 * Lazy list builder for skill ratings. It sorts the items with RatingDateComparator and emits one
 * row per sorted item, each rendered by LazyRatingItemContent given both the sorted and original
 * lists.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope

class SortedLazyListContent(
    private val items: ArrayList<Any>,
    private val viewModel: SkillsDashboardViewModel,
    private val state: SkillDetailsViewModel,
    private val navigationHolder: NavigationHolder
) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {
        // sortedWith returns a new list on each invocation, so items keeps its own order.
        val sortedItems = items.sortedWith(RatingDateComparator())

        listScope.items(
            count = sortedItems.size,
            key = null,
            contentType = ListIndexLambda(sortedItems)
        ) { index ->
            LazyRatingItemContent(
                items = sortedItems,
                viewModel = viewModel,
                state = state,
                navigationHolder = navigationHolder,
                originalItems = items
            ).invoke(index)
        }
    }
}
