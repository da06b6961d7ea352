/*
 * Collector that publishes each received page of filter options into the configuration's
 * paginatedOptionList.
 */
package unnamed

import androidx.paging.PagingData
import com.zalnovik.learning.models.filter.FilterOption
import com.zalnovik.learning.models.filter.FilterOptionsConfigBean

internal class PaginatedOptionsCollector(val listValue: FilterOptionsConfigBean) : suspend (PagingData<FilterOption>) -> Unit {
    override suspend fun invoke(newSheetData: PagingData<FilterOption>) {
        val paginatedOptionList = listValue.paginatedOptionList
        // The compare-and-set loop retries until the swap succeeds. The value it reads is used
        // only for the comparison, so the new page always replaces whatever was there.
        do {
            val current = paginatedOptionList.value
        } while (!paginatedOptionList.compareAndSet(current, newSheetData))
    }
}
