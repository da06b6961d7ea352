/*
 * Declares how provider recommendations for provider detail are fetched, either as carousel data
 * in a Resource inside a Flow or as a paged smart-card stream. Both post an
 * InternalContentSearchModel to a caller-given base URL, and the paged form also takes a
 * caller-owned totalCount holder.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.paging.PagingData
import unnamed.Resource

interface IProviderRepository {
    /**
     * Fetch recommendations for provider detail carousels.
     */
    suspend fun getProviderRecommendationsCarouselList(
        baseUrl : String,
        postBody: InternalContentSearchModel
    ): Flow<Resource<ProviderDetailCarouselData>>

    /**
     * Fetch paginated recommendations for provider detail.
     */
    fun getProviderRecommendationsPagination(
        baseUrl : String,
        postBody: InternalContentSearchModel,
        totalCount: MutableStateFlow<Int>
    ): Flow<PagingData<SmartCardModel>>
}
