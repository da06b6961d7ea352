/*
 * Reads the notification list page by page and changes read state, both through the API interface
 * below. The list call runs in a new IO coroutine scope and returns its Deferred, so the caller
 * awaits the result; the mark call runs in the caller's coroutine. Both pass the Retrofit Response
 * to bodyOrThrow, so callers receive the body type rather than a Response.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.notificationsModel.NotificationListResponse
import com.zalnovik.learning.models.notificationsModel.NotificationMarkReadActionData
import com.zalnovik.learning.models.notificationsModel.NotificationMarkReadActionResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.NetworkClient

/**
 * The portal's notification center: the user's notifications page by page, and their read state.
 */
class NotificationListService @Inject constructor(
    val httpClientManager: NetworkClient
) : INotificationListService {

    val api: API
        get() = httpClientManager.createService(API::class.java)

    /**
     * The scope is created per call and stored nowhere, so cancelling the caller doesn't cancel
     * the request; anything thrown inside, including by bodyOrThrow, surfaces only when the
     * Deferred is awaited.
     */
    override suspend fun getNotificationListAsync(
        userId: String?,
        eventType: String?,
        pageSize: Int,
        paginationToken: String?
    ): Deferred<NotificationListResponse> = CoroutineScope(Dispatchers.IO).async {
        api.getNotificationList(userId, eventType, pageSize, paginationToken).bodyOrThrow()
    }

    /**
     * Marks the listed notifications (or all of them) read or unread.
     */
    suspend fun markNotifications(userId: String, data: NotificationMarkReadActionData): NotificationMarkReadActionResponse =
        api.markNotifications(userId, data).bodyOrThrow()

    interface API {
        // A null userId, eventType or paginationToken is left out of the query string.
        @GET("/services/api/NotificationCenter/Notifications")
        @Headers("Accept: application/json")
        suspend fun getNotificationList(
            @Query("userId") userId: String?,
            @Query("eventType") eventType: String?,
            @Query("pageSize") pageSize: Int,
            @Query("paginationToken") paginationToken: String?
        ): Response<NotificationListResponse>

        @POST("/services/api/NotificationCenter/Notifications/ReadState")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun markNotifications(
            @Query("userId") userId: String,
            @Body body: NotificationMarkReadActionData
        ): Response<NotificationMarkReadActionResponse>
    }
}
