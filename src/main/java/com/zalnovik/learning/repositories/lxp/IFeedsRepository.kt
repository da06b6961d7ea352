/*
 * Declares how feed cards are fetched, either as one offset/limit slice wrapped in a Resource or
 * as a paged stream.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.FeedType
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import unnamed.Resource

interface IFeedsRepository {

    /**
     * Fetch feeds list by type.
     */
    suspend fun getFeedList(
        feedType: FeedType,
        feedUrl: String? = null,
        limit: Int,
        offset: Int
    ): Flow<Resource<FeedCarouselData>>

    /**
     * No limit or offset is passed, leaving page positions to the paging stream, and feedUrl is
     * required here, unlike in getFeedList.
     */
    fun getFeedListPagination(
        feedType: FeedType,
        feedUrl: String,
        channelStructuredId: String? = null,
        filters: Pair<List<String>, String>
    ): Flow<PagingData<SmartCardModel>>
}
