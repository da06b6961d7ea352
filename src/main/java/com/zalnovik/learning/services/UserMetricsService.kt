package com.zalnovik.learning.services

import com.zalnovik.learning.repositories.adapters.UserMetricsAdapter
import javax.inject.Inject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import unnamed.NetworkClient

/**
 * The signed-in user's transcript and playlist counts (the LMS home's tiles), in the LMS's list envelope that
 * [UserMetricsAdapter.UserMetricsWrapper.unwrap] turns into the stored UserMetrics.
 */
class UserMetricsService @Inject constructor(httpClientManager: NetworkClient) {

    val api: API = httpClientManager.createService(API::class.java)

    interface API {
        @GET("/services/api/lms/user/metrics")
        @Headers("Accept: application/json")
        suspend fun fetch(): Response<UserMetricsAdapter.UserMetricsWrapper>
    }
}
