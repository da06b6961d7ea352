package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalnovik.learning.models.filter.FilterOption
import com.zalnovik.learning.models.lxp.lxpSearchModel.Aggregations
import com.zalnovik.learning.services.NetworkOfflineException
import com.zalnovik.learning.services.lxp.ILXPGlobalSearchService

/**
 * The skill (topic) options of the search filter: the topics of the search's buckets, titled with their
 * bucket counts, highest first. The topic service answers all of them at once, so there is one page.
 */
class SkillsPagingSource(
    private val language: String,
    private val topicIds: List<Aggregations.Bucket?>?,
    private val fields: String,
    private val query: String,
    private val networkUtil: NetworkUtilWrapper,
    private val service: ILXPGlobalSearchService
) : PagingSource<Int, FilterOption>() {

    override fun getRefreshKey(state: PagingState<Int, FilterOption>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FilterOption> {
        if (!networkUtil.isNetworkAvailable()) return LoadResult.Error(NetworkOfflineException(""))
        val buckets = topicIds.orEmpty().filterNotNull()
        val counts = buckets.associate { it.key to it.docCount }
        val result = service.getSkillSuggestions(language, buckets.mapNotNull { it.key }, fields, query)
        return when (result.status) {
            ResultStatus.SUCCESS -> LoadResult.Page(
                data = result.data?.topics.orEmpty()
                    .map { topic -> FilterOption(key = topic.id, title = "${topic.label ?: topic.name} (${counts[topic.id] ?: 0})") }
                    .sortedByDescending { counts[it.key] ?: 0 },
                prevKey = null,
                nextKey = null
            )
            else -> LoadResult.Error(Throwable(result.message))
        }
    }
}
