/*
 * Loads one page of filter options from a fixed bucket list. Pages start at 1, and each covers up
 * to 20 buckets whose keys are sent to the user service. The users it returns become options
 * labelled with their bucket's document count and ordered by that count. No network, service
 * errors and thrown exceptions all become error results.
 */
package unnamed

import com.zalnovik.learning.models.filter.FilterOption
import com.zalnovik.learning.models.lxp.detailviewmodel.searchusermodel.SearchUserModel
import com.zalnovik.learning.models.lxp.lxpSearchModel.Aggregations
import com.zalnovik.learning.services.NetworkOfflineException
import com.zalnovik.learning.services.lxp.IProviderService

class PageLoader(
    private val networkUtil: NetworkUtilWrapper,
    private val buckets: List<Aggregations.Bucket>,
    private val apiService: IProviderService,
    private val query: String?,
    private val fields: String
) {
    suspend operator fun invoke(page: Int): PagingSource.LoadResult<Int, FilterOption> {
        // Checked first, so offline calls never reach the service.
        if (!networkUtil.isNetworkAvailable()) {
            return PagingSource.LoadResult.Error(NetworkOfflineException(""))
        }

        return try {
            val pageSize = 20
            // Pages are 1-based, so page 3 starts at index 40.
            val start = (page - 1) * pageSize

            // A page past the end gives an empty page with no next key; with 50 buckets, page 4
            // starts at 60 and lands here.
            if (start >= buckets.size) {
                return PagingSource.LoadResult.Page(
                    data = emptyList(),
                    prevKey = if (page > 1) page - 1 else null,
                    nextKey = null
                )
            }

            // The last page may be short: with 50 buckets, page 3 covers indices 40 to 49.
            val end = minOf(start + pageSize, buckets.size)
            val pageBuckets = buckets.subList(start, end)

            val result = apiService.fetchUsers(query, pageSize, fields, pageBuckets.map { it.key })

            when (result.status) {
                ResultStatus.SUCCESS -> {
                    // Null data, a null user list and null entries all shrink to an empty or
                    // shorter list.
                    val rawUsers = (result.data as SearchUserModel?)?.users.orEmpty().filterNotNull()

                    // Counts are looked up by the user id as a string, so a user whose id matches
                    // no bucket key is labelled and sorted with 0.
                    val countMap = pageBuckets.associate { it.key to it.docCount }

                    val options = rawUsers.map {
                        val id = it.id.toString()
                        FilterOption(id, "${it.name} (${countMap[id] ?: 0})")
                    }

                    val sortedOptions = options.sortedWith(UserCountComparator(countMap))

                    // A next key is given only while buckets remain after this page.
                    return PagingSource.LoadResult.Page(
                        data = sortedOptions,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = if (end < buckets.size) page + 1 else null
                    )
                }

                ResultStatus.ERROR -> PagingSource.LoadResult.Error(Throwable("fetchUsers API error: ${result.message}"))
                // A loading status is also returned as an error, carrying the service message.
                ResultStatus.LOADING -> PagingSource.LoadResult.Error(Throwable(result.message))
            }

        } catch (e: Exception) {
            PagingSource.LoadResult.Error(e)
        }
    }

    // Orders options by their bucket count, highest first.
    class UserCountComparator(private val countMap: Map<String, Int>) : Comparator<FilterOption> {
        override fun compare(o1: FilterOption, o2: FilterOption): Int {
            val count1 = countMap[o1.key] ?: 0
            val count2 = countMap[o2.key] ?: 0
            // The arguments are swapped to give descending order, and equal counts compare as 0.
            return compareValues(count2, count1)
        }
    }
}
