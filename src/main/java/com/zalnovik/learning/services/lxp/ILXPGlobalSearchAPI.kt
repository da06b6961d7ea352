/*
 * Declares Retrofit endpoints for global search, covering reading, adding to and clearing history
 * as well as skill and channel suggestions. History and channel calls use fixed paths, while both
 * skill lookups take a full url per call. Every method returns a raw Response, so status handling
 * is left to the caller.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpAddSearchHistoryPostDataBean
import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchChannelBean
import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchHistoryBean
import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchSkillsBean

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ILXPGlobalSearchAPI {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base url.
     */
    @GET("/api/v2/search/history.json")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getSearchHistory(): Response<LxpGlobalSearchHistoryBean>

    /**
     * The body type is Any?, so the reply is not mapped to a model.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/api/v2/search/add_to_history.json")
    suspend fun addSearchHistory(
        @Body postDataBean: LxpAddSearchHistoryPostDataBean
    ): Response<Any?>

    /**
     * Response<Unit> means only the status is used and the body is not parsed.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/api/v2/search/clear_history")
    suspend fun clearHistory(): Response<Unit>

    /**
     * query is non-null here, so Retrofit always sends it.
     */
    @GET
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getSkillSuggestions(
        @Url url: String,
        @Query("language") language: String,
        @Query("query") query: String,
        @Query("fields") fields: String
    ): Response<LxpGlobalSearchSkillsBean>

    /**
     * Each element of topicIds becomes its own topic_ids[] parameter, so a list of two ids gives
     * two such parameters, and a null query is left out of the request.
     */
    @GET
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getSkillSuggestions(
        @Url url: String,
        @Query("language") language: String,
        @Query("topic_ids[]") topicIds: List<String>,
        @Query("fields") fields: String,
        @Query("query") query: String?
    ): Response<LxpGlobalSearchSkillsBean>

    /**
     * The search text goes out as q, not as query.
     */
    @GET("/api/v2/suggestions.json")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getChannelSuggestions(
        @Query("q") query: String,
        @Query("limit") limit: Int,
        @Query("fields") fields: String
    ): Response<LxpGlobalSearchChannelBean>


}
