package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.UnreadNotificationCount

interface INotificationCenterRepository {
    /**
     * The user's unread notification count; a refused or failed call counts none.
     */
    suspend fun getUnreadNotificationCount(userId: String): UnreadNotificationCount
}
