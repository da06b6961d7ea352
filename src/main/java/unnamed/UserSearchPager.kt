/*
 * Pages user filter options. Each load checks the network, fetches users and turns them into
 * options labelled and sorted by bucket count. It then derives the neighbouring page keys. Offline
 * state, non-success statuses and exceptions all come back as LoadResult.Error rather than being
 * thrown.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalnovik.learning.models.filter.FilterOption
import com.zalnovik.learning.models.lxp.detailviewmodel.searchusermodel.SearchUser
import com.zalnovik.learning.models.lxp.detailviewmodel.searchusermodel.SearchUserModel
import com.zalnovik.learning.models.lxp.lxpSearchModel.Aggregations
import com.zalnovik.learning.services.NetworkOfflineException
import com.zalnovik.learning.services.lxp.IProviderService

class UserSearchPager(
    private val apiService: IProviderService,
    private val searchText: String?,
    private val page: Int,
    private val fields: String,
    private val filters: MutableList<String>?,
    private val buckets: MutableList<Aggregations.Bucket>?,
    private val networkUtil: NetworkUtilWrapper
) : PagingSource<Int, FilterOption>() {

    override fun getRefreshKey(state: PagingState<Int, FilterOption>): Int? {
        // With no anchor there is no refresh key, so load falls back to key 0.
        val anchor = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchor)

        // Recovers the anchor page's own key from its neighbours, e.g. prevKey 2 gives 3, or with
        // no previous page nextKey 4 gives 3.
        return page?.prevKey?.plus(1)
            ?: page?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FilterOption> {
        return try {
            val currentPage = params.key ?: 0
            if (!networkUtil.isNetworkAvailable()) {
                return LoadResult.Error(NetworkOfflineException(""))
            }
            val response1 = apiService.fetchUsers(
                searchText.orEmpty(),
                this.page,
                fields,
                filters.orEmpty()
            )
            when (response1.status) {
                ResultStatus.SUCCESS -> {
                    // Null users are dropped and a missing body gives an empty list, which also
                    // ends paging.
                    val dataList = (response1.data as SearchUserModel?)?.users?.filterNotNull() ?: emptyList()
                    val dataListValues = dataList.toFilterOptions()
                    // Page 0 has no previous key, and a page shorter than loadSize ends paging,
                    // e.g. 12 users with loadSize 20 gives nextKey null.
                    LoadResult.Page(
                        data = dataListValues,
                        prevKey = if (currentPage == 0) null else currentPage - 1,
                        nextKey = if (dataList.isNullOrEmpty() || dataList.size < params.loadSize) null else currentPage + 1
                    )
                }

                ResultStatus.ERROR -> LoadResult.Error(
                    Throwable("fetchUsers API error: ${response1.message}")
                )

                ResultStatus.LOADING -> LoadResult.Error(Throwable(response1.message))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    fun List<SearchUser>.toFilterOptions(): List<FilterOption> {
        // If buckets are missing, every user gets a count of 0; with duplicate bucket keys, the
        // last bucket's count wins.
        val bucketCounts = buckets?.associate { it.key to it.docCount } ?: emptyMap()
        return this.map { user ->
            val key = user.id.toString()
            val count = bucketCounts[key] ?: 0
            FilterOption(
                key = key,
                value = "${user.name} ($count)",
            )
        }.sortedWith(BucketCountComparator(bucketCounts))
    }

    // Orders options by bucket count, highest first.
    class BucketCountComparator(val bucketCounts: Map<String, Int>) : Comparator<FilterOption> {
        override fun compare(o1: FilterOption, o2: FilterOption): Int {
            // The arguments are swapped to sort in descending order: counts 2 and 5 give a
            // positive result, so 5 comes first. Because sortedWith is stable, equal counts keep
            // the API order.
            return compareValues(bucketCounts[o2.key] ?: 0, bucketCounts[o1.key] ?: 0)
        }
    }
}
