package com.zalnovik.learning.services

import com.zalnovik.learning.models.TrainingAutoSuggestion
import com.zalnovik.learning.models.TrainingSearchResult
import javax.inject.Inject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.QueryMap
import unnamed.NetworkClient

/**
 * The LMS catalog search: a query, its page and the filters as TrainingSearchCriteria.getQueryMap gives them
 * (TypeIds, LanguageIds, SubjectIds, MinDurationSeconds, MaxDurationSeconds); the answer names the found trainings' loIds.
 * Its suggestions: the trainings whose names go with the text typed so far.
 */
class TrainingSearchService @Inject constructor(httpClientManager: NetworkClient) {

    val api: API = httpClientManager.createService(API::class.java)

    interface API {
        @GET("/services/api/lms/catalog/search")
        @Headers("Accept: application/json")
        suspend fun search(
            @Query("query") query: String,
            @Query("pageNumber") pageNumber: Int,
            @Query("mobileOnly") mobileOnly: Boolean,
            @QueryMap filters: Map<String, String>
        ): Response<TrainingSearchResult>

        /** The trainings whose names go with the text typed so far (the search field's suggestions). */
        @GET("/services/api/lms/catalog/suggestions")
        @Headers("Accept: application/json")
        suspend fun suggestions(@Query("query") query: String): Response<List<TrainingAutoSuggestion>>
    }
}
