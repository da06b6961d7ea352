/*
 * Serves global search by turning search-service and provider-service calls into skill, user and
 * channel suggestions, search history, single cards and paged content results. Some suspend
 * methods hand back the service's Resource directly, some run the call inside asFlow so the caller
 * collects it as a Flow, and the paged ones build a Paging 3 Pager whose factory creates a fresh
 * paging source on each invalidation. Content suggestions take two requests: a recommendations
 * call yields card ids, then those cards are fetched by id and mapped through CardsMappingUtil.
 * Paged content sources get the caller's MutableStateFlows, so they can publish the total count
 * and, where one is supplied, the aggregation filters back to the caller.
 */
package com.zalnovik.learning.repositories.lxp

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.zalnovik.learning.models.filter.FilterOption
import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.lxpSearchModel.Aggregations
import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpAddSearchHistoryPostDataBean
import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchChannelBean
import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchHistoryBean
import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchSkillsBean
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil
import com.zalnovik.learning.repositories.lxp.ProviderDetailCarouselData.FeedItemUiModelValue
import com.zalnovik.learning.services.lxp.ILXPGlobalSearchService
import com.zalnovik.learning.services.lxp.IProviderService

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import unnamed.GalaxyConfigHelper
import unnamed.UserSearchPager
import unnamed.NetworkUtilWrapper
import unnamed.ProviderRecommendationsPagingSource
import unnamed.Resource
import unnamed.ResultStatus
import unnamed.SkillsPagingSource
import unnamed.asFlow

class LXPGlobalSearchRepository @Inject constructor(
    private val lxpGlobalSearchService: ILXPGlobalSearchService,
    private val apiService: IProviderService,
    private val cardsMappingUtil: CardsMappingUtil,
    private val networkUtil: NetworkUtilWrapper
) : ILXPGlobalSearchRepository {

    /**
     * Free-text variant: the service matches skills against the typed query rather than a list of
     * topic ids.
     */
    override suspend fun getSkillSuggestions(
        language: String,
        query: String,
        fields: String
    ): Resource<LxpGlobalSearchSkillsBean> {
        return lxpGlobalSearchService.getSkillSuggestions(language, query, fields)
    }

    override suspend fun getSkillSuggestions(
        language: String,
        topicIds: List<String>,
        fields: String
    ): Resource<LxpGlobalSearchSkillsBean> {
        return lxpGlobalSearchService.getSkillSuggestions(language, topicIds, fields)
    }

    override suspend fun getSkillsPagingData(
        language: String,
        topicIds: List<Aggregations.Bucket?>?,
        fields: String,
        query: String
    ): Flow<PagingData<FilterOption>> {
        // The factory lambda captures the arguments, so every reload after invalidation repeats
        // the same query and topic buckets with pages of 20.
        val pagerSkill = Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                SkillsPagingSource(
                    language,
                    topicIds,
                    fields,
                    query,
                    networkUtil,
                    lxpGlobalSearchService
                )
            }
        )
        return pagerSkill.flow
    }

    override suspend fun addSearchHistory(postDataBean: LxpAddSearchHistoryPostDataBean): Flow<Resource<Any?>> {
        // The service call runs inside the asFlow block, and its Resource reaches the caller
        // through the returned Flow rather than as a direct return value.
        return asFlow {
            lxpGlobalSearchService.addSearchHistory(
                postDataBean
            )
        }
    }

    override suspend fun clearHistory(): Flow<Resource<Unit>> {
        return asFlow {
            lxpGlobalSearchService.clearHistory()
        }
    }

    override suspend fun fetchPaginatedUsers(
        queryString: String,
        fields: String,
        buckets: List<Aggregations.Bucket?>?
    ): Flow<PagingData<FilterOption>> {
        // The buckets go to the source in two shapes, with nulls dropped from each. For example,
        // [b1 with key "a", null, b2 with null key] gives keys ["a"] and buckets [b1, b2], because
        // mapNotNull also drops null keys. The page size 20 appears both in PagingConfig and as
        // the source's own argument, so change them together.
        val userPager = Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                UserSearchPager(
                    apiService,
                    queryString,
                    20,
                    fields,
                    buckets?.mapNotNull { it?.key }?.toMutableList(),
                    buckets?.filterNotNull()?.toMutableList(),
                    networkUtil
                )
            }
        )
        return userPager.flow
    }

    /**
     * A one-element id list is sent. On success totalCount is fixed at 1 even if mapping yields no
     * card, and any other status, including loading, becomes a Resource.error without a message.
     */
    override suspend fun getCardById(id: String): Resource<FeedItemUiModelValue?> {
        val cardIds = arrayListOf(id)

        val tg = apiService.getCardListByCardIds(cardIds)

        return when (tg.status) {
            ResultStatus.SUCCESS -> {
                val cards = cardsMappingUtil.mapToSmartCardList(
                    tg.data?.cards ?: emptyList()
                )

                Resource.success(
                    FeedItemUiModelValue(
                        items = cards,
                        totalCount = 1
                    )
                )
            }

            else -> {
                Resource.error()
            }
        }

    }

    override suspend fun getChannelSuggestions(
        query: String,
        fields: String,
        limit: Int
    ): Resource<LxpGlobalSearchChannelBean> {
        return lxpGlobalSearchService.getChannelSuggestions(query, fields, limit)
    }

    override fun getContentPaginationList(
        baseUrl: String,
        postBody: InternalContentSearchModel,
        filterData: MutableStateFlow<Aggregations>,
        totalCount: MutableStateFlow<Int>
    ): Flow<PagingData<SmartCardModel>> {
        // Pages hold 5 cards. MutableStateFlow is invariant, so the caller's flow is cast to the
        // nullable element type the source expects; the cast is unchecked because generics are
        // erased, and the same flow object is shared, so the source's writes reach the caller.
        val channelPager = Pager(
            // Configure how data is loaded by passing additional properties to
            // PagingConfig, such as prefetchDistance.
            config = PagingConfig(pageSize = 5),
            pagingSourceFactory = {
                @Suppress("UNCHECKED_CAST")
                ProviderRecommendationsPagingSource(
                    networkUtil,
                    postBody,
                    cardsMappingUtil,
                    apiService,
                    baseUrl,
                    totalCount,
                    filterData as MutableStateFlow<Aggregations?>
                ) as androidx.paging.PagingSource<Int, SmartCardModel>
            }
        )
        return channelPager.flow
    }

    /**
     * Two requests: recommendations give ids and the total, then full cards are loaded by those
     * ids.
     */
    override suspend fun getContentSuggestions(
        url: String,
        postData: InternalContentSearchModel
    ): Resource<FeedItemUiModelValue> {

        val tg = apiService.getProviderRecommendationsList(url, postData)

        when (tg.status) {
            ResultStatus.SUCCESS -> {
                val recommendationsApiModel = tg.data
                // A null or empty data list returns an empty success with total 0 and skips the
                // second request.
                if (recommendationsApiModel?.data == null || recommendationsApiModel.data!!.isEmpty()) {
                    val cards = FeedItemUiModelValue(emptyList(), 0)
                    return Resource.success(cards)
                }
                // The total comes from the recommendations response, not from the number of cards
                // shown, and is 0 when absent.
                val count = recommendationsApiModel.total ?: 0

                val smartCardList = cardsMappingUtil.mapToSmartCardList(
                    recommendationsApiModel.data!!
                )
                // If mapping the raw recommendations yields nothing, the card lookup is skipped
                // but the server total is still reported.
                if (smartCardList.isEmpty()) {
                    val cards = FeedItemUiModelValue(smartCardList, count)
                    return Resource.success(cards)
                }


                // Ids are taken from the raw data, not the mapped list, so every recommended id is
                // requested.
                val cards = ArrayList(recommendationsApiModel.data!!.map { it.id })

                val cardsResult = apiService.getCardListByCardIds(cards)

                return when (cardsResult.status) {
                    ResultStatus.SUCCESS -> {
                        // Inaccessible cards are dropped, so items can be fewer than totalCount.
                        // For example, a total of 12 with 5 ids fetched and 2 inaccessible gives 3
                        // items and totalCount 12.
                        val suggestedCards = cardsMappingUtil.mapToSmartCardList(
                            cardsResult.data?.cards ?: emptyList()
                        ).filter { it.isCardAccessible }
                        Resource.success(
                            FeedItemUiModelValue(
                                items = suggestedCards,
                                totalCount = count
                            )
                        )

                    }

                    else -> {
                        // Only the error name from the second request is passed on; the successful
                        // first response is discarded.
                        Resource.error(cardsResult.error?.name)
                    }
                }

            }

            ResultStatus.ERROR -> return Resource.error(tg.error?.name)
            // A loading status from the first request returns an empty loading Resource instead of
            // waiting.
            ResultStatus.LOADING -> return Resource.loadingEmpty()
        }
    }

    override suspend fun getSearchHistory(): Flow<Resource<LxpGlobalSearchHistoryBean>> {
        return asFlow {
            lxpGlobalSearchService.getSearchHistory()
        }
    }

    // The content search of the configured ECL host
    private val contentSearchUrl: String
        get() = "${GalaxyConfigHelper.config?.eclUrl ?: ""}/api/v3/content_items/internal_contents_search"

    /**
     * Page size follows postBody.limit, so each page matches the request's own limit. No filter
     * flow is passed, leaving aggregations to getAggregations, which uses the same URL.
     */
    override fun getSearchResults(
        postBody: InternalContentSearchModel,
        totalCount: MutableStateFlow<Int>
    ): Flow<PagingData<SmartCardModel>> {
        val searchPager = Pager(
            config = PagingConfig(pageSize = postBody.limit),
            pagingSourceFactory = {
                @Suppress("UNCHECKED_CAST")
                ProviderRecommendationsPagingSource(
                    networkUtil,
                    postBody,
                    cardsMappingUtil,
                    apiService,
                    contentSearchUrl,
                    totalCount,
                    null
                ) as androidx.paging.PagingSource<Int, SmartCardModel>
            }
        )
        return searchPager.flow
    }

    /**
     * Sends the same search request to contentSearchUrl and keeps only the aggregations. The
     * result is null whenever the response carries no data or no aggs.
     */
    override suspend fun getAggregations(postBody: InternalContentSearchModel): Aggregations? {
        return apiService.getProviderRecommendationsList(contentSearchUrl, postBody).data?.aggs
    }
}
