/*
 * Refreshes one filter's shown options for a search query. It finds the filter in the view model's
 * filterList that has the same filterKey and writes that filter's options into this filterBean's
 * optionsList flow. If the filter or its options are missing, the result is an empty list.
 */
package unnamed

import com.zalnovik.learning.models.filter.FilterBean
import kotlinx.coroutines.flow.update

class OptionsSearchCollector(
    val filterBean: FilterBean,
    val viewModel: SearchFilterViewModel
) {
    suspend operator fun invoke(searchQuery: String) {
        val currentList = filterBean.optionsConfigBean.optionsList

        currentList.update {
            viewModel.filterList.value?.find {
                it.filterKey == filterBean.filterKey
            }?.optionsConfigBean?.optionsList?.value?.let { list ->
                if (searchQuery.length >= 2) {
                    list.filter { filterOption ->
                        filterOption.value?.contains(
                            searchQuery,
                            ignoreCase = true
                        ) == true
                    }
                } else {
                    list
                }
            } ?: listOf()
        }
    }
}
