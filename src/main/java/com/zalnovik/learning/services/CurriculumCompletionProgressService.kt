package com.zalnovik.learning.services

import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import unnamed.NetworkClient

/**
 * How far the signed-in user has come through a curriculum (the percentage of its items completed), as the LMS counts it.
 */
class CurriculumCompletionProgressService @Inject constructor(httpClientManager: NetworkClient) :
    ICurriculumCompletionProgressService {

    override val api: API = httpClientManager.createService(API::class.java)

    interface API {
        @GET("/services/api/lms/curriculum/{curriculumId}/progress")
        @Headers("Accept: application/json")
        suspend fun fetchProgress(@Path("curriculumId") curriculumId: String): Response<ProgressResponse>
    }

    data class ProgressResponse(
        @SerializedName("progressPercentage")
        val progressPercentage: Float? = null
    )
}
