/*
 * Builds provider recommendation cards for a carousel and for a paged list. The carousel flow
 * first emits a loading state, then asks the service for recommendations, keeps only the ids of
 * accessible cards, fetches those cards in full and maps them to smart cards. The paged flow
 * instead hands the same inputs, plus a shared total-count state, to a paging source that Pager
 * creates.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil
import com.zalnovik.learning.services.lxp.IProviderService

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

import unnamed.NetworkUtilWrapper
import unnamed.ProviderRecommendationsPagingSource
import unnamed.Resource
import unnamed.ResultStatus
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource

open class ProviderRepository @Inject constructor(
    private val apiService: IProviderService,
    private val cardsMappingUtil: CardsMappingUtil,
    private val networkUtil: NetworkUtilWrapper,
) : IProviderRepository {

    /**
     * Runs two requests in sequence, the second only when the first succeeds with at least one
     * card.
     */
    override suspend fun getProviderRecommendationsCarouselList(
        baseUrl: String,
        postBody: InternalContentSearchModel
    ): Flow<Resource<ProviderDetailCarouselData>> = flow {
        // Emitted before any request, so collectors see a loading state first.
        emit(Resource.loadingEmpty())
        val recommendationCardsList =
            apiService.getProviderRecommendationsList(baseUrl, postBody)
        when (recommendationCardsList.status) {
            ResultStatus.SUCCESS -> {
                // A missing payload or missing list is treated as no cards.
                val cardList = recommendationCardsList.data?.data ?: listOf()
                // The total comes from the recommendations response, not from how many cards
                // survive filtering: 50 recommended, 10 returned and 6 accessible yields 6 cards
                // with total 50.
                val totalCount = recommendationCardsList.data?.total
                // With no cards there is nothing to fetch, so an empty success with total 0 is
                // emitted even if the server total was nonzero.
                if (cardList.isEmpty()) {
                    emit(
                        Resource.success(
                            data = ProviderDetailCarouselData.FeedItemUiModelValue(
                                emptyList(),
                                totalCount = 0
                            )
                        )
                    )
                } else {
                    // Only cards the user can access are fetched in full
                    val accessibleCardIds = getAccessibleCardIds(cardList)
                    val cardListResponse = apiService.getCardListByCardIds(accessibleCardIds)
                    when (cardListResponse.status) {
                        ResultStatus.SUCCESS -> {
                            val data = cardListResponse.data?.cards ?: listOf()
                            val mappedList = cardsMappingUtil.mapToSmartCardList(data)
                            emit(
                                Resource.success(
                                    data = ProviderDetailCarouselData.FeedItemUiModelValue(
                                        mappedList,
                                        totalCount ?: 0
                                    )
                                )
                            )
                        }

                        // A failed card fetch still emits success, with an empty list and total 0,
                        // so no error reaches the collector here.
                        ResultStatus.ERROR -> {
                            emit(
                                Resource.success(
                                    ProviderDetailCarouselData.FeedItemUiModelValue(
                                        emptyList(),
                                        totalCount = 0
                                    )
                                )
                            )
                        }

                        // A loading status emits nothing, so the flow ends after its initial
                        // loading value.
                        ResultStatus.LOADING -> {}
                    }
                }
            }

            // Only a failed recommendations call emits an error, carrying the error's name as the
            // message.
            ResultStatus.ERROR -> {
                emit(
                    Resource.error(message = recommendationCardsList.error?.name)
                )
            }

            ResultStatus.LOADING -> {}
        }
    }

    override fun getProviderRecommendationsPagination(
        baseUrl: String,
        postBody: InternalContentSearchModel,
        totalCount: MutableStateFlow<Int>
    ): Flow<PagingData<SmartCardModel>> {
        // Pages of 20 items, first load also 20, the next page requested when within 3 items of
        // the end; without placeholders the list holds only loaded items.
        val pagingConfig = PagingConfig(pageSize = 20, prefetchDistance = 3, enablePlaceholders = false, initialLoadSize = 20)
        // A factory rather than one instance, since Pager calls it for each new PagingSource, such
        // as on refresh.
        val pagingSource = {
            ProviderRecommendationsPagingSource(
                networkUtil, postBody, cardsMappingUtil, apiService, baseUrl, totalCount, null
            )
        }
        // The cast makes the lambda fit the factory type Pager expects, with no initial key.
        @Suppress("UNCHECKED_CAST")
        val pager = Pager(pagingConfig, null, pagingSource as () -> PagingSource<Int, SmartCardModel>)
        return pager.flow
    }
}
