package com.zalnovik.learning.services

import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import unnamed.NetworkClient

/**
 * A curriculum's items on the LMS: the trainings it holds (their loIds, in the curriculum's order).
 */
class CurriculumService @Inject constructor(httpClientManager: NetworkClient) : ICurriculumService {

    override val api: API = httpClientManager.createService(API::class.java)

    interface API {
        @GET("/services/api/lms/curriculum/{curriculumId}/items")
        @Headers("Accept: application/json")
        suspend fun fetchItems(@Path("curriculumId") curriculumId: String): Response<CurriculumItemsResponse>
    }

    /** The loIds of the curriculum's items and how many it holds. */
    data class CurriculumItemsResponse(
        @SerializedName("trainingIds")
        val trainingIds: List<String>? = null,
        @SerializedName("totalRecords")
        val totalRecords: Int? = null
    )
}
