/*
 * Restores saved filter state onto the filter list held by a SearchViewModel. Saved entries are
 * matched to FilterBeans by filterKey, and the view model is then asked to recompute whether any
 * option is selected.
 */
package unnamed

import com.zalnovik.learning.models.filter.AppliedFilterData
import com.zalnovik.learning.models.filter.FilterBean

class ApplyFiltersCoroutine constructor(private val appliedFilterData: AppliedFilterData?, private val filterViewModel: SearchViewModel) {

    fun applyFilters() {

        val appliedFilterListMap = appliedFilterData?.appliedFilterList?.associateBy { it.filterKey } ?: emptyMap()
        val filters = filterViewModel.getFilterList().value ?: return

        val activeFilter = filters.firstOrNull { it.isVisible }
        activeFilter?.let {
            // The first visible filter is passed to applyFilter only when it is not already
            // selected.
            if (!it.isSelected) {
                filterViewModel.applyFilter(it)
            }
        }

        filters.forEach { filterBean ->
            val filterData = appliedFilterListMap[filterBean.filterKey]
            // A filter with no saved entry is reset to a null option and not applied.
            filterBean.selectedOption.value = filterData?.selectedFilter
            filterBean.isApplied.value = filterData?.isApplied ?: false
            filterBean.optionsConfigBean.searchText.value = ""
        }

        filterViewModel.updateHasSelectedOption()

    }
}
