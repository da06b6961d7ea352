/*
 * Narrows a filter's option list as search text changes. It takes the options of the pending
 * filter with the same key once, then rewrites the bean's options flow from that snapshot for each
 * query. It suspends while collecting until its coroutine is cancelled.
 */
package unnamed

import com.zalnovik.learning.models.filter.FilterBean

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class FilterOptionsSearch(private val viewModel: ChannelListViewModel2, private val bean: FilterBean) {

    // Narrows the options to the latest search text once it has at least two characters.
    suspend fun search() {
        val originalList =
            viewModel.pendingFilters.find { it.filterKey == bean.filterKey }?.optionsConfigBean?.optionsList?.value
                ?: emptyList()

        // collectLatest drops work for an older query as soon as a newer one arrives.
        bean.optionsConfigBean.searchText.collectLatest { query ->
            bean.optionsConfigBean.optionsList.update {
                if (query.length >= 2) {
                    // This is a case-insensitive substring match, and options with a null value
                    // are dropped. For example, "ja" keeps "Java" and "Django".
                    originalList.filter { option -> option.value?.let { value -> value.contains(query, ignoreCase = true) } == true }
                } else originalList
            }
        }
    }
}
