/*
 * Declares the Retrofit endpoints for listing, searching, following and unfollowing channels, and
 * for reading structured items. Every call is a suspend function that returns a raw Retrofit
 * Response, so the caller checks the HTTP status and the nullable body. Retrofit leaves out a
 * @Query whose argument is null, so any nullable filter can be skipped. A List argument is sent as
 * one repeated key per element.
 */
package com.zalnovik.learning.services.channel

import com.zalnovik.learning.models.lxp.channels.LxpChannelListWrapper
import com.zalnovik.learning.models.lxp.channels.LxpStructureItemListWrapper
import com.zalnovik.learning.models.lxp.channels.LxpStructuredItemsWrapper
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IChannelListApi {

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    /**
     * Search with free text in q; each name in collaboratorsNames becomes its own
     * collaborators_names[] entry, and an empty or null list adds none.
     */
    @GET("/api/v2/channels/search")
    suspend fun searchLxpChannelList(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("q") query: String?,
        @Query("skip_aggs") skipAggs: Boolean?,
        @Query("fields") fields: String?,
        @Query("is_private") isPrivate: Boolean?,
        @Query("collaborators_names[]") collaboratorsNames: List<String>?,
        @Query("curators_names[]") curatorsNames: List<String>?
    ): Response<LxpChannelListWrapper>


    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    /**
     * The isCollaborator argument goes out under the is_author key, not a key of its own name.
     */
    @GET("/api/v2/channels")
    suspend fun fetchLxpChannelList(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("order_label") orderLabel: String?,
        @Query("sort") sort: String?,
        @Query("is_following") isFollowing: Boolean?,
        @Query("is_curator") isCurator: Boolean?,
        @Query("is_author") isCollaborator: Boolean?,
        @Query("fields") fields: String?,
    ): Response<LxpChannelListWrapper>


    /**
     * Follow and unfollow send no body; Response<Unit> only carries the status, so success must be
     * read from it.
     */
    @POST("/api/v2/channels/{channel_id}/follow")
    suspend fun followChannel(
        @Path("channel_id") channelId: Int
    ): Response<Unit>

    @POST("/api/v2/channels/{channel_id}/unfollow")
    suspend fun unfollowChannel(
        @Path("channel_id") channelId: Int
    ): Response<Unit>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    /**
     * Unlike follow and unfollow, the id here is a String path segment under structures, and the
     * channel fields go out as channel_fields.
     */
    @GET("/api/v2/structures/{channel_id}/structured_items")
    suspend fun getStructuredItemsById(
        @Path("channel_id") channelId: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("filter_by_language") isFilterByLanguage: Boolean?,
        @Query("channel_fields") fields: String?,

        ): Response<LxpStructureItemListWrapper>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    /**
     * filter_by_language is non-null, so it is always sent; the body is a two-level map of string
     * keys whose leaves are LxpStructuredItemsWrapper.
     */
    @GET("/api/v2/structured_items/entities_data")
    suspend fun getStructuredItemsByIds(
        @Query("structure_ids[]") carouselIds: List<String>,
        @Query("channel_fields") channelFields: String?,
        @Query("filter_by_language") isFilterByLanguage: Boolean,
    ): Response<Map<String, Map<String, LxpStructuredItemsWrapper>>>


}
