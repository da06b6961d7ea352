/*
 * Reads the user's unread notification count. An unsuccessful answer, an empty body or a thrown
 * exception each give a default UnreadNotificationCount instead.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.UnreadNotificationCount
import com.zalnovik.learning.services.INotificationCenterService
import javax.inject.Inject
import timber.log.Timber

class NotificationCenterRepository @Inject constructor(
    private val service: INotificationCenterService
) : INotificationCenterRepository {

    override suspend fun getUnreadNotificationCount(userId: String): UnreadNotificationCount {
        return try {
            val response = service.fetchUnreadNotificationCount(userId)
            if (response.isSuccessful) response.body() ?: UnreadNotificationCount() else UnreadNotificationCount()
        } catch (e: Exception) {
            // Only the thrown case is logged, as a warning.
            Timber.w(e, "Unread notification count not fetched")
            UnreadNotificationCount()
        }
    }
}
