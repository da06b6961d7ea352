/*
 * Mirrors IChannelListApi one level up: the same channel calls return a Resource instead of a raw
 * Response. This interface has no fields, channel_fields or filter_by_language parameters, so each
 * implementation supplies those values when it calls the API.
 */
package com.zalnovik.learning.services.channel

import com.zalnovik.learning.models.lxp.channels.LxpChannelListWrapper
import com.zalnovik.learning.models.lxp.channels.LxpStructureItemListWrapper
import com.zalnovik.learning.models.lxp.channels.LxpStructuredItemsWrapper
import unnamed.Resource

interface IChannelListService {

    /**
     * isCollaborator matches the API parameter that is sent as is_author.
     */
    suspend fun fetchLxpChannelList(
        limit: Int?,
        offset: Int?,
        orderLabel: String?,
        sort: String?,
        isFollowing: Boolean?,
        isCurator: Boolean?,
        isCollaborator: Boolean?,
        ): Resource<LxpChannelListWrapper>

    suspend fun followChannel(
        channelId: Int
    ): Resource<Unit>

    suspend fun unfollowChannel(
        channelId: Int
    ): Resource<Unit>

    suspend fun getStructuredItemsById(
        channelId: String,
        limit: Int?,
        offset: Int?,
        ): Resource<LxpStructureItemListWrapper>

    /**
     * Only the structure ids come from the caller; the channel fields and language filter are left
     * to the implementation.
     */
    suspend fun getStructuredItemsByIds(
        carouselIds: List<String>,
        ): Resource<Map<String, Map<String, LxpStructuredItemsWrapper>>>

    suspend fun searchLxpChannelList(
        limit: Int?,
        offset: Int?,
        query: String?,
        skipAggs: Boolean?,
        isPrivate: Boolean?,
        collaboratorsNames: List<String>?,
        curatorsNames: List<String>?,
    ): Resource<LxpChannelListWrapper>

}
