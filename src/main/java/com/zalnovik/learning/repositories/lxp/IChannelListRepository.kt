package com.zalnovik.learning.repositories.lxp

import androidx.paging.PagingData
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.channels.LxpStructuredItemsWrapper
import com.zalnovik.learning.models.lxp.common.PageConfig
import com.zalnovik.learning.models.lxp.lxpSearchModel.Aggregations
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.Resource

/**
 * isFollowing, isCurator, isCollaborator, skipAggs and isPrivate are nullable, so null is a third
 * state distinct from false and callers should not treat it as false.
 */
interface IChannelListRepository {
    /**
     * Fetch paginated channel list by orderLabel and sort.
     */
    fun fetchLxpChannelList(
        pageConfig: PageConfig,
        orderLabel: String?,
        sort: String?,
        isFollowing: Boolean?,
        isCurator: Boolean?,
        isCollaborator: Boolean?
    ): Flow<PagingData<ChannelItemUiModel>>

    /**
     * Follow a channel by ID.
     */

    suspend fun followChannel(channelId: Int): Resource<Unit>

    /**
     * Fetch paginated structured items by channel ID.
     */
    fun getStructuredItemsById(
        channelId: String
    ): Flow<PagingData<ChannelItemUiModel>>

    /**
     * Takes a list of IDs and answers once with a nested String-keyed map, while the single-ID
     * variant above returns pages.
     */
    suspend fun getStructuredItemsByIds(carouselIds: List<String>): Resource<Map<String, Map<String, LxpStructuredItemsWrapper>>>

    /**
     * Fetch paginated channel list for search and page index aggregations at once.
     */
    fun searchLxpChannelList(
        pageConfig: PageConfig,
        query: String?,
        skipAggs: Boolean?,
        isPrivate: Boolean?,
        collaboratorsNames: List<String>,
        curatorsNames: List<String>,
        totalCount: MutableStateFlow<Int>,
        filterData: MutableStateFlow<Aggregations?>
    ): Flow<PagingData<ChannelItemUiModel>>

    /**
     * Unfollow a channel by ID.
     */

    suspend fun unfollowChannel(channelId: Int): Resource<Unit>
}
