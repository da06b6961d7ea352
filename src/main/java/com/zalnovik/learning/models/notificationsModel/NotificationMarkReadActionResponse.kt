package com.zalnovik.learning.models.notificationsModel

import com.google.gson.annotations.SerializedName

/**
 * The answer to a mark-read request: how many notifications changed and the unread count after.
 */
data class NotificationMarkReadActionResponse(
    @SerializedName("updatedCount")
    val updatedCount: Int = 0,
    @SerializedName("unreadCount")
    val unreadCount: Int = 0
)
