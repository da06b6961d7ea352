/*
 * Declares the suspend calls for LXP channels, each answering with a Resource wrapper around its
 * payload. Paged lists take a limit and an offset, except pins, which take only a limit.
 * filterByLanguage and a filters pair narrow the cards, pins and structured items returned. User
 * lists come in two forms: the items of a page, or an Int for the same arguments.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.lxp.channel.ChannelCardVisitRequest
import com.zalnovik.learning.models.lxp.channel.ChannelCardsApiModel
import com.zalnovik.learning.models.lxp.channel.ChannelDetailApiModel
import com.zalnovik.learning.models.lxp.channel.ChannelPinsApiModel
import com.zalnovik.learning.models.lxp.channel.ChannelResumeLearningApiModel
import com.zalnovik.learning.models.lxp.channel.ChannelWidgetApiModel
import com.zalnovik.learning.models.lxp.channel.StructuredItemsApiModel
import com.zalnovik.learning.models.lxp.common.LXPUserListType
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import unnamed.Resource

/**
 * The LXP channel calls (ChannelService): a channel, its widgets, cards, pins, structured items
 * and resume-learning card, card visits, and the user lists of a channel or card.
 */
interface IChannelService {

    /**
     * Typed Resource<Unit>: recording a visit brings back no data, only the outcome.
     */
    suspend fun channelCardVisit(channelId: Int, body: ChannelCardVisitRequest): Resource<Unit>

    /**
     * channelId is a String here, while every other channel call takes an Int.
     */
    suspend fun fetchChannelDetail(channelId: String): Resource<ChannelDetailApiModel>

    suspend fun fetchChannelWidgets(channelId: Int): Resource<ChannelWidgetApiModel>

    /**
     * limit and offset select one page of cards; either side of the filters pair may be null, a
     * list of strings and a single string.
     */
    suspend fun fetchChannelCards(
        channelId: Int,
        limit: Int,
        offset: Int,
        filterByLanguage: Boolean,
        filters: Pair<List<String>?, String?>
    ): Resource<ChannelCardsApiModel>

    suspend fun fetchChannelPins(
        channelId: Int,
        limit: Int,
        filterByLanguage: Boolean,
        filters: Pair<List<String>?, String?>
    ): Resource<ChannelPinsApiModel>

    /**
     * Unlike the channel calls, the filters pair itself is nullable here, and the items are
     * addressed by structureId rather than a channel id.
     */
    suspend fun fetchStructuredItems(
        structureId: String,
        limit: Int,
        offset: Int,
        filterByLanguage: Boolean,
        filters: Pair<List<String>?, String?>?
    ): Resource<StructuredItemsApiModel>

    suspend fun resumeLearning(channelId: Int): Resource<ChannelResumeLearningApiModel>

    suspend fun getLxpUserList(
        entityId: String,
        userListType: LXPUserListType,
        limit: Int,
        offset: Int
    ): Resource<List<UserItemUiModel>>

    /**
     * Takes the same arguments as getLxpUserList, but its Resource carries an Int instead of the
     * page of users.
     */
    suspend fun getLxpUserListWithTotal(
        entityId: String,
        userListType: LXPUserListType,
        limit: Int,
        offset: Int
    ): Resource<Int>
}
