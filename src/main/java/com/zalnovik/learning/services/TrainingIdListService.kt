package com.zalnovik.learning.services

import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.NetworkClient

/**
 * The user's training lists on the LMS (home carousels, saved for later, transcript tabs ...): the trainings of one list
 * type, in the order the list shows them, optionally filtered and sorted.
 */
class TrainingIdListService @Inject constructor(httpClientManager: NetworkClient) {

    val api: API = httpClientManager.createService(API::class.java)

    interface API {
        @GET("/services/api/lms/user/trainingLists/{typeId}")
        @Headers("Accept: application/json")
        suspend fun fetch(
            @Path("typeId") typeId: Int,
            @Query("status") status: String? = null,
            @Query("sortCriteria") sortCriteria: String? = null,
            @Query("sortDirection") sortDirection: String? = null,
            @Query("trainingTypeId") trainingTypeId: Long? = null
        ): Response<TrainingIdListResponse>
    }

    /** The loIds of the list's trainings and how many the list holds in all. */
    data class TrainingIdListResponse(
        @SerializedName("trainingIds")
        val trainingIds: List<String>? = null,
        @SerializedName("totalRecords")
        val totalRecords: Int? = null
    )
}
