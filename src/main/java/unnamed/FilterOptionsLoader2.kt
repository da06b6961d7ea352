/*
 * Search step that builds a query from the typed text and fetches paginated user options, with id
 * and full name, for the buckets sorted by count. Each page is handed to
 * PaginatedOptionsCollector.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.zalnovik.learning.models.filter.FilterOptionsConfigBean
import com.zalnovik.learning.models.lxp.lxpSearchModel.Aggregations
import kotlinx.coroutines.flow.collectLatest

/**
 * Loads the paginated user options for [searchText] and publishes every page into the filter configuration.
 */
internal class FilterOptionsLoader2(val viewModel: SearchViewModel, val buckets: List<Aggregations.Bucket>, val filterOptionsConfig: FilterOptionsConfigBean) : suspend (String) -> Unit {
    override suspend fun invoke(searchText: String) {
        val searchRepository = viewModel.globalSearchRepository
        val searchQuery = buildSearchQuery(searchText, SearchQueryConfig())
        val sortedBucketList = buckets.sortedWith(DocCountComparator())
        val newDataSource = searchRepository.fetchPaginatedUsers(searchQuery, "id,full_name", sortedBucketList)
        // cachedIn ties the paging cache to the view model's scope. collectLatest drops the
        // handling of an older page when a newer one arrives, and it suspends until the flow
        // completes.
        newDataSource.cachedIn(viewModel.viewModelScope).collectLatest(PaginatedOptionsCollector(filterOptionsConfig))
    }
}
