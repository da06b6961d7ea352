/*
 * Fetches a user's unread notification count inside a Response carrying the HTTP status.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.UnreadNotificationCount
import retrofit2.Response

interface INotificationCenterService {
    suspend fun fetchUnreadNotificationCount(userId: String): Response<UnreadNotificationCount>
}
