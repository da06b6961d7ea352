/*
 * Runs an author search for a filter: each new search text cancels the work for the previous one,
 * and texts of two or more characters are looked up through the view model's channel repository.
 * The lookup is limited to authors from the current aggregation buckets. It is fetched on the IO
 * dispatcher, and each result replaces the filter's paginated option list on the main thread.
 */
package unnamed

import timber.log.Timber

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.filter.FilterBean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun handleAuthorSearch(f: FilterBean, viewModel: SearchFilterViewModel) {
    try {
        f.optionsConfigBean.searchText.collectLatest { searchText ->
            if (searchText.length < 2) {
                f.optionsConfigBean.paginatedOptionList
                return@collectLatest
            }

            // If the aggregations or any link down to the buckets is null, this text is skipped.
            val owners =
                viewModel.aggregations.value?.author?.userId?.buckets
                    ?: return@collectLatest

            withContext(Dispatchers.IO) {
                // Only the first 20 buckets are used and empty keys are dropped, so 20 buckets
                // with one empty key give 19 ids.
                val allOwners = owners.take(20).mapNotNull {
                    it.key.ifEmpty { null }
                }
                val result = viewModel.channelRepository?.fetchPaginatedUsers(
                    searchText,
                    20, "id,full_name", allOwners, owners
                )
                result?.shareIn(this, SharingStarted.Lazily, 1)
                    ?.collectLatest { options ->
                        withContext(Dispatchers.Main) {
                            f.optionsConfigBean.paginatedOptionList.update { options }
                        }
                    }
            }
        }
    } catch (e: Exception) {
        // Any failure other than cancellation is only logged, and collecting stops.
        if (e is CancellationException) throw e
        Timber.d(e, "handleAuthorSearch")
    }
}
