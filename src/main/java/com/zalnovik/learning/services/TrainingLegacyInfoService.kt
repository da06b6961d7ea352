/*
 * Declares one GET for a training's legacy info by loId, returning the raw Response.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.TrainingLegacyInfo
import javax.inject.Inject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import unnamed.NetworkClient

/** Retrofit client for a training's legacy launch info on the portal host. */
class TrainingLegacyInfoService @Inject constructor(httpClientManager: NetworkClient) {

    /**
     * Built once at construction, not per call.
     */
    val api: API = httpClientManager.createService(API::class.java)

    interface API {
        // loId fills the path; status handling is left to the caller.
        @GET("/services/api/lms/training/{loId}/legacyinfo")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun fetchLegacyInfo(@Path("loId") loId: String): Response<TrainingLegacyInfo>
    }
}
