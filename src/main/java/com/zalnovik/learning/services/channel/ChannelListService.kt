/*
 * Wraps the channel endpoints of IChannelListApi: listing, searching, following and unfollowing
 * channels, and loading structured items for one id or many. Each method gets the API from
 * httpClientManager inside the block it hands to apiResponseHandler.processApiCall, so both the
 * request and its result go through that handler, and the method returns what the handler yields
 * as a Resource. The methods share no state beyond the two injected collaborators and need no
 * particular call order.
 */
package com.zalnovik.learning.services.channel

import com.zalnovik.learning.models.lxp.channels.LxpChannelListWrapper
import com.zalnovik.learning.models.lxp.channels.LxpStructureItemListWrapper
import com.zalnovik.learning.models.lxp.channels.LxpStructuredItemsWrapper
import javax.inject.Inject
import unnamed.ApiClientProvider
import unnamed.Resource
import unnamed.StatusErrorMapper

/**
 * Each call gets the API from httpClientManager per request and returns its outcome as a Resource
 * through apiResponseHandler.
 */
class ChannelListService @Inject constructor(val httpClientManager: ApiClientProvider, private val apiResponseHandler: StatusErrorMapper) :
    IChannelListService {
    override suspend fun fetchLxpChannelList(
        limit: Int?,
        offset: Int?,
        orderLabel: String?,
        sort: String?,
        isFollowing: Boolean?,
        isCurator: Boolean?,
        isCollaborator: Boolean?
    ): Resource<LxpChannelListWrapper> =
        apiResponseHandler.processApiCall {
            // Arguments are passed by position, so their order must match the IChannelListApi
            // declaration. The last argument is a fixed comma-separated field list, the same
            // string the other list and item calls send, so changing the fields means editing each
            // call.
            httpClientManager.createService(IChannelListApi::class.java).fetchLxpChannelList(
                limit,
                offset,
                orderLabel,
                sort,
                isFollowing,
                isCurator,
                isCollaborator,
                "id,label,description,followers_count,allow_follow,is_following,profile_image_url,is_private"
            )
        }

    override suspend fun followChannel(channelId: Int): Resource<Unit> {
        // The request runs inside processApiCall, so the handler receives the call itself.
        return apiResponseHandler.processApiCall {
            httpClientManager.createService(IChannelListApi::class.java).followChannel(channelId)
        }
    }

    /**
     * channelId is a String here, while followChannel and unfollowChannel take an Int id.
     */
    override suspend fun getStructuredItemsById(
        channelId: String,
        limit: Int?,
        offset: Int?
    ): Resource<LxpStructureItemListWrapper> =
        apiResponseHandler.processApiCall {
            // The literal true comes between offset and the field list here, while
            // getStructuredItemsByIds passes true after the field list. Each call follows the
            // argument order of its own API method.
            httpClientManager.createService(IChannelListApi::class.java).getStructuredItemsById(
                channelId, limit, offset, true,
                "id,label,description,followers_count,allow_follow,is_following,profile_image_url,is_private"
            )
        }

    override suspend fun getStructuredItemsByIds(carouselIds: List<String>): Resource<Map<String, Map<String, LxpStructuredItemsWrapper>>> {
        // The request runs inside processApiCall, as in followChannel. The result maps each id to
        // an inner map of structured items.
        return apiResponseHandler.processApiCall {
            httpClientManager.createService(IChannelListApi::class.java).getStructuredItemsByIds(
                carouselIds,
                "id,label,description,followers_count,allow_follow,is_following,profile_image_url,is_private",
                true
            )
        }
    }

    override suspend fun searchLxpChannelList(
        limit: Int?,
        offset: Int?,
        query: String?,
        skipAggs: Boolean?,
        isPrivate: Boolean?,
        collaboratorsNames: List<String>?,
        curatorsNames: List<String>?
    ): Resource<LxpChannelListWrapper> =
        apiResponseHandler.processApiCall {
            // Here the field list is the fifth argument, between skipAggs and isPrivate, not the
            // last. The nullable filters are passed on unchanged.
            httpClientManager.createService(IChannelListApi::class.java).searchLxpChannelList(
                limit,
                offset,
                query,
                skipAggs,
                "id,label,description,followers_count,allow_follow,is_following,profile_image_url,is_private",
                isPrivate,
                collaboratorsNames,
                curatorsNames
            )
        }

    override suspend fun unfollowChannel(channelId: Int): Resource<Unit> {
        // Same order as followChannel: the request runs inside the handler.
        return apiResponseHandler.processApiCall {
            httpClientManager.createService(IChannelListApi::class.java).unfollowChannel(channelId)
        }
    }
}
