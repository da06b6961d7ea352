/*
 * Supplies channel detail search data: paged user filter options, paged provider recommendation
 * smart cards, and the content-search aggregations behind filter choices. Loading aggregations
 * takes three calls in order: createSearchPayloadForAggregation builds the request,
 * loadInternalContentFilterOptions runs it, and onFilterAggregationLoaded stores the answer in
 * filterAggregations.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.filter.FilterOption
import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.lxpSearchModel.Aggregations
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil
import com.zalnovik.learning.services.lxp.IProviderService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import com.zalnovik.learning.models.filter.AppliedFilterData
import unnamed.GalaxyConfigHelper
import unnamed.NetworkUtilWrapper
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.Pager
import unnamed.ProviderRecommendationPagingSource
import unnamed.UserSearchPager

open class ChannelDetailSearchRepository @Inject constructor(
    private val apiService: IProviderService,
    private val cardsMappingUtil: CardsMappingUtil,
    private val networkUtil: NetworkUtilWrapper
) : IChannelDetailSearchRepository {

    override suspend fun fetchPaginatedUsers(
        queryString: String,
        limit: Int,
        fields: String,
        userIds : List<String>,
        buckets :List<Aggregations.Bucket>
    ): Flow<PagingData<FilterOption>> {

        // Page size is fixed at 20 whatever limit is; limit goes to the pager as its page
        // argument. userIds and buckets are copied into new mutable lists, so the paging source
        // does not hold the caller's lists.
        return Pager(
            config = PagingConfig(
                pageSize = 20
            ),
            pagingSourceFactory = {
                UserSearchPager(
                    apiService = apiService,
                    searchText = queryString,
                    page = limit,
                    fields = fields,
                    filters = userIds.toMutableList(),
                    buckets = buckets.toMutableList(),
                    networkUtil = networkUtil
                )
            }
        ).flow
    }

    /** The aggregations of filter options reloaded by the search filters (the latest answer). */
    val filterAggregations = MutableStateFlow<Aggregations?>(null)

    /** An options search: size results of searchInput with the applied filters' keys (types: all when none). */
    fun createSearchPayloadForAggregation(searchInput: String, size: Int, typesTobeIncludedInSearch: List<String>, appliedFilterData: AppliedFilterData): InternalContentSearchModel {
        // Finds the applied filter whose filterKey equals key and returns its selected option
        // keys, or null when that filter is not applied, leaving that payload field null.
        fun keys(key: String) = appliedFilterData.appliedFilterList.find { it.filterKey == key }?.selectedFilter?.map { it.key }
        // A selected Type filter takes precedence over typesTobeIncludedInSearch, and an empty
        // types list becomes null. For example, with no Type filter, types [a, b] give contentType
        // [a, b] and no types give null.
        return InternalContentSearchModel(candidates = GalaxyConfigHelper.getCandidatesKey(), aggsEnabled = true, limit = size, searchTerm = searchInput,
            contentType = keys("Type") ?: typesTobeIncludedInSearch.ifEmpty { null }, providerName = keys("Provider"), sourceId = keys("Content Source"),
            duration = keys("Duration"), proficiencyLevels = keys("Level"), rating = keys("Rating"))
    }

    /** The aggregations the content search answers payload with. */
    fun loadInternalContentFilterOptions(payload: InternalContentSearchModel, appliedFilterData: AppliedFilterData): Flow<Aggregations?> = flow {
        // Emits one value: the aggs of the response data, or null when data is absent. The URL is
        // the configured ecl base, or empty when config is null, plus the internal search path.
        emit(apiService.getProviderRecommendationsList(GalaxyConfigHelper.config?.eclUrl.orEmpty() + "/api/v3/content_items/internal_contents_search", payload).data?.aggs)
    }

    fun onFilterAggregationLoaded(searchAggregations: Aggregations?) {
        filterAggregations.value = searchAggregations
    }

    override fun getProviderRecommendationsPagination(
        baseUrl: String,
        postBody: InternalContentSearchModel,
        totalCount: MutableStateFlow<Int>,
        aggregations: MutableStateFlow<Aggregations?>
    ): Flow<PagingData<SmartCardModel>> {

        // This pager loads 20 items first and prefetches when 3 items remain. It disables
        // placeholders, so unloaded items are not shown as null entries.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 3,
                initialLoadSize = 20,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                ProviderRecommendationPagingSource(
                    networkUtil = networkUtil,
                    internalContentSearchModel = postBody,
                    cardsMappingUtil = cardsMappingUtil,
                    apiService = apiService,
                    baseUrl = baseUrl,
                    totalCount = totalCount,
                    aggregations = aggregations
                )
            }
        ).flow
    }

}
