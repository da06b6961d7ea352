/*
 * Pages notifications by a nullable token rather than a page number; the suspend call returns a
 * Deferred list response to await.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.notificationsModel.NotificationListResponse
import kotlinx.coroutines.Deferred

interface INotificationListService {
    suspend fun getNotificationListAsync(userId: String?, eventType: String?, pageSize: Int, paginationToken: String?): Deferred<NotificationListResponse>
}
