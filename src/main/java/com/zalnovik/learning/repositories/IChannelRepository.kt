package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.lxp.channel.ChannelCardVisitRequest
import com.zalnovik.learning.models.lxp.channel.ChannelCardsApiModel
import com.zalnovik.learning.models.lxp.channel.ChannelDetailApiModel
import com.zalnovik.learning.models.lxp.channel.ChannelPinsApiModel
import com.zalnovik.learning.models.lxp.channel.ChannelResumeLearningApiModel
import com.zalnovik.learning.models.lxp.channel.ChannelWidgetApiModel
import com.zalnovik.learning.models.lxp.channel.StructuredItemsApiModel
import com.zalnovik.learning.models.lxp.common.LXPUserListType
import com.zalnovik.learning.models.lxp.common.PageConfig
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import unnamed.Resource

/**
 * Channel lookups take an Int id, except fetchChannelDetail, which takes a String. Every filters
 * argument is a Pair of a string list and a string with no default, so callers must always pass
 * one. With the defaults, fetchChannelPins asks for one pin, and fetchChannelCards asks for ten
 * cards from offset 0, both with filterByLanguage true. For example, limit 10 with offset 20 asks
 * for the third page of ten. getStructuredItems has no such defaults, so its limit and offset are
 * always explicit. One-shot calls return a Resource. The paginated calls are suspend functions
 * that return a Flow of PagingHolder, so they must be invoked from a coroutine before the Flow is
 * collected. getLxpUserListTotal returns the count as its own Resource<Int>, so a total is
 * available without paging through getLxpUserList.
 */
interface IChannelRepository {
    /**
     * Get Channel Details
     * @param channelId: String - channel id
     * @return Resource<ChannelDetailApiModel>
     */
    suspend fun fetchChannelDetail(channelId: String): Resource<ChannelDetailApiModel>

    /**
     * Get Channel Pins
     * @param channelId: Int - channel id
     * @param limit: Int - number of pins to fetch
     * @param filterByLanguage: Boolean - if true only valid translation will be shown otherwise all translations
     * @param filters: Pair<List<String>, String> - filter model
     * @return Resource<ChannelPinsApiModel>
     */
    suspend fun fetchChannelPins(
        channelId: Int,
        limit: Int = 1,
        filterByLanguage: Boolean = true,
        filters: Pair<List<String>, String>
    ): Resource<ChannelPinsApiModel>

    /**
     * Get Channel Widget details after assigning channel id
     * @param channelId: Int - channel id
     * @return Resource<ChannelWidgetApiModel>
     */
    suspend fun fetchChannelWidgets(channelId: Int): Resource<ChannelWidgetApiModel>

    /**
     * Get Channel Cards with multiple option
     * @param channelId: Int - channel id
     * @param limit: Int - number of cards to fetch
     * @param offset: Int - offset to start fetching from
     * @param filterByLanguage: Boolean - if true only valid translation will be shown otherwise all translations
     * @param filters: Pair<List<String>, String> - filter model
     * @return Resource<ChannelCardsApiModel>
     */
    suspend fun fetchChannelCards(
        channelId: Int,
        limit: Int = 10,
        offset: Int = 0,
        filterByLanguage: Boolean = true,
        filters: Pair<List<String>, String>,
    ): Resource<ChannelCardsApiModel>

    /**
     * Saving history when visiting card
     * @param channelId: Int - channel id
     * @param body: ChannelCardVisitRequest - channel card visit request model
     * @return Resource<Unit>
     */
    suspend fun channelCardVisit(
        channelId: Int,
        body: ChannelCardVisitRequest
    ): Resource<Unit>

    /**
     * Get Channel Cards with multiple option
     * @param channelId: Int - channel id
     * @param pageConfig: PageConfig - page configuration
     * @param filters: Pair<List<String>, String> - filter model
     * @return Flow<PagingData<SmartCardModel>>
     */
    suspend fun getChannelCardsPaginated(
        channelId: Int,
        pageConfig: PageConfig,
        filters: Pair<List<String>, String>
    ): Flow<PagingData<SmartCardModel>>

    /**
     * Get LXP user list
     * @param entityId: String - entity id
     * @param userListType: LXPUserListType - LXP user list type
     * @param pageConfig: PageConfig - page configuration
     * @return Flow<PagingData<UserItemUiModel>>
     */
    suspend fun getLxpUserList(
        entityId: String,
        userListType: LXPUserListType,
        pageConfig: PageConfig
    ): Flow<PagingData<UserItemUiModel>>

    /**
     * Get LXP user list total count
     * @param entityId: String - entity id
     * @param userListType: LXPUserListType - LXP user list type
     * @return Resource<Int>
     */
    suspend fun getLxpUserListTotal(
        entityId: String,
        userListType: LXPUserListType
    ): Resource<Int>

    /**
     * Get Active Channel Details
     * @param channelId: Int - channel id
     * @return Resource<ChannelResumeLearningApiModel>
     */
    suspend fun resumeLearning(channelId: Int): Resource<ChannelResumeLearningApiModel>

    /**
     * Get Structured Items
     * @param structureId: String - structure id
     * @param limit: Int - number of items to fetch
     * @param offset: Int - offset to start fetching from
     * @param filters: Pair<List<String>, String> - filter model
     */
    suspend fun getStructuredItems(
        structureId: String?,
        limit: Int,
        offset: Int,
        filters: Pair<List<String>?, String?>
    ): Resource<StructuredItemsApiModel>

    /**
     * Get Structured Items Paginated
     * @param structureId: String - structure id
     * @param pageConfig: PageConfig - page configuration
     * @param filters: Pair<List<String>, String> - filter model
     */
    suspend fun getStructuredItemsPaginated(
        structureId: String,
        pageConfig: PageConfig,
        filters: Pair<List<String>, String>
    ): Flow<PagingData<SmartCardModel>>
}
