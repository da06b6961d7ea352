/*
 * Declares the global search data contract: channel, content and skill suggestions, paged content
 * and filter-option streams, search history, single-card lookup and aggregations. Single lookups
 * return Resource, history calls wrap Resource in a Flow, and list screens get PagingData streams.
 * Totals and aggregations are not carried in the paged items. They can reach the caller through
 * MutableStateFlow holders it passes in, or through a separate getAggregations call.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.filter.FilterOption
import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.lxpSearchModel.Aggregations
import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpAddSearchHistoryPostDataBean
import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchChannelBean
import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchHistoryBean
import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchSkillsBean
import com.zalnovik.learning.repositories.lxp.ProviderDetailCarouselData.FeedItemUiModelValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.paging.PagingData
import unnamed.Resource

interface ILXPGlobalSearchRepository {
    suspend fun getChannelSuggestions(query: String, fields: String, limit: Int): Resource<LxpGlobalSearchChannelBean>
    suspend fun getContentSuggestions(
        url: String,
        postData: InternalContentSearchModel
    ): Resource<FeedItemUiModelValue>

    /**
     * filterData is a non-null Aggregations holder here, unlike the nullable one in the channel
     * detail search, so the caller must seed it with a value before passing it.
     */
    fun getContentPaginationList(baseUrl: String, postBody: InternalContentSearchModel, filterData: MutableStateFlow<Aggregations>,
                                 totalCount: MutableStateFlow<Int>): Flow<PagingData<SmartCardModel>>

    suspend fun getSearchHistory(): Flow<Resource<LxpGlobalSearchHistoryBean>>
    suspend fun addSearchHistory(postDataBean: LxpAddSearchHistoryPostDataBean): Flow<Resource<Any?>>
    suspend fun clearHistory(): Flow<Resource<Unit>>
    /**
     * Overloaded: one form searches by query text and the other by topic ids, and both return the
     * same skills bean.
     */
    suspend fun getSkillSuggestions(language: String, query: String, fields: String): Resource<LxpGlobalSearchSkillsBean>
    suspend fun getSkillSuggestions(language: String, topicIds: List<String>, fields: String): Resource<LxpGlobalSearchSkillsBean>
    /**
     * topicIds here are nullable buckets rather than the plain id strings of the
     * getSkillSuggestions overload.
     */
    suspend fun getSkillsPagingData(language: String, topicIds: List<Aggregations.Bucket?>?, fields: String, query: String): Flow<PagingData<FilterOption>>
    /**
     * Takes no limit, unlike fetchPaginatedUsers in the channel detail search, and accepts a null
     * bucket list.
     */
    suspend fun fetchPaginatedUsers( queryString: String,
                                     fields: String,
                                     buckets: List<Aggregations.Bucket?>? ): Flow<PagingData<FilterOption>>
    suspend fun getCardById(id: String): Resource<FeedItemUiModelValue?>

    /**
     * The global search's content results, paged; the total of the first page goes to totalCount.
     */
    fun getSearchResults(postBody: InternalContentSearchModel, totalCount: MutableStateFlow<Int>): Flow<PagingData<SmartCardModel>>

    /**
     * The aggregations (filter options) of a content search; null when the search fails.
     */
    suspend fun getAggregations(postBody: InternalContentSearchModel): Aggregations?
}
