/*
 * Declares the two Retrofit calls of the skills screens; both return the parsed body directly, so
 * a non-2xx answer throws HttpException instead of coming back as a Response.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.skills.ResourceResponse
import com.zalnovik.learning.models.skills.SkillsLocalization
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * REST calls of the skills screens (SkillsService): the skills UI strings and the learning
 * resources found for a skill.
 */
interface SkillsApi {
    /**
     * groups defaults to Skills, so callers need pass only the language, which is sent under the
     * query name culture.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("/services/x/localization/v1/localizations/ui")
    suspend fun fetchSkillsLocalization(
        @Query("groups") groups: String = "Skills",
        @Query("culture") language: String
    ): SkillsLocalization

    /**
     * The queryMap entries are added as further query parameters next to the three named ones.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("/services/api/Skills/LearningResources")
    suspend fun fetchLearningResourcesForSkill(
        @Query("searchQuery") searchQuery: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("isMobileOnly") isMobileOnly: Boolean,
        @QueryMap queryMap: HashMap<String, String>
    ): ResourceResponse
}
