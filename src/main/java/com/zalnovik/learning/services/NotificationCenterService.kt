/*
 * Fetches the unread notification count for a user id with one GET and returns the raw Response,
 * leaving status handling to the caller; the API instance is requested from NetworkClient anew on
 * each call.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.UnreadNotificationCount
import javax.inject.Inject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import unnamed.NetworkClient

/**
 * The portal's count of the user's unread notifications (the home badge).
 */
class NotificationCenterService @Inject constructor(
    val httpClientManager: NetworkClient
) : INotificationCenterService {

    val api: API
        get() = httpClientManager.createService(API::class.java)

    /**
     * userId goes into the query string as given; a non-2xx status is returned, not thrown.
     */
    override suspend fun fetchUnreadNotificationCount(userId: String): Response<UnreadNotificationCount> =
        api.fetchUnreadNotificationCount(userId)

    interface API {
        @GET("/services/api/NotificationCenter/UnreadCount")
        @Headers("Accept: application/json")
        suspend fun fetchUnreadNotificationCount(@Query("userId") userId: String): Response<UnreadNotificationCount>
    }
}
