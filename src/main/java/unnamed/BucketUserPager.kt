/*
 * Pages filter options for a list of aggregation buckets. The paged source uses a PageLoader's
 * invoke, built from the same arguments, as its page-loading function.
 */
package unnamed

import com.zalnovik.learning.models.filter.FilterOption
import com.zalnovik.learning.models.lxp.lxpSearchModel.Aggregations
import com.zalnovik.learning.services.lxp.IProviderService

class BucketUserPager(
    private val apiService: IProviderService,
    query: String?,
    fields: String,
    private val sortedBuckets: List<Aggregations.Bucket>,
    private val networkUtil: NetworkUtilWrapper
) : PagedSourceImpl<FilterOption>(
    PageLoader(networkUtil, sortedBuckets, apiService, query, fields)::invoke
)
