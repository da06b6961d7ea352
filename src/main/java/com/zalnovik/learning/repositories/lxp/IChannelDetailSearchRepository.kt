/*
 * Declares the data contract for searching inside a channel's detail view. It returns a paged
 * stream of user filter options and a paged stream of recommended smart cards. The recommendation
 * call also takes caller-owned holders for a total and for aggregations.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.filter.FilterOption
import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.lxpSearchModel.Aggregations
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.paging.PagingData

interface IChannelDetailSearchRepository {

    /**
     * This call suspends before handing back its stream, unlike the recommendation call, so
     * callers must already be inside a coroutine to obtain it.
     */
    suspend fun fetchPaginatedUsers(queryString: String, limit: Int,
                                    fields: String, userIds: List<String>,
                                    buckets: List<Aggregations.Bucket>): Flow<PagingData<FilterOption>>

    /**
     * Fetch paginated recommendations for channel detail search.
     */
    fun getProviderRecommendationsPagination(
        baseUrl: String,
        postBody: InternalContentSearchModel,
        totalCount: MutableStateFlow<Int>,
        aggregations: MutableStateFlow<Aggregations?>
    ): Flow<PagingData<SmartCardModel>>

}
