/*
 * Collects a filter's searchText flow and runs OptionsSearchCollector for each query.
 * collectLatest cancels the run for an older query if that run is still active when a newer query
 * arrives.
 */
package unnamed

import com.zalnovik.learning.models.filter.FilterBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SearchFilterCollector(val filterBean: FilterBean, val filterViewModel: SearchFilterViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        filterBean.optionsConfigBean.searchText.collectLatest {
            OptionsSearchCollector(filterBean, filterViewModel)(it)
        }
    }
}
