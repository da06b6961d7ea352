package com.zalnovik.learning.commands

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The user's saved-for-later list on the LMS: put a training on it or take it off.
 */
interface SavedTrainingApi {
    @PUT("/services/api/lms/training/{loId}/saved")
    @Headers("Accept: application/json")
    suspend fun save(@Path("loId") loId: String): Response<Void>

    @DELETE("/services/api/lms/training/{loId}/saved")
    @Headers("Accept: application/json")
    suspend fun remove(@Path("loId") loId: String): Response<Void>
}
