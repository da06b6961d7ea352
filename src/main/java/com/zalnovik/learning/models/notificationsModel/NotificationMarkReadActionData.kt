package com.zalnovik.learning.models.notificationsModel

import com.google.gson.annotations.SerializedName

/**
 * A mark-read request: MarkRead / MarkUnread for the listed notifications, or MarkAllRead with no
 * ids for all of them.
 */
data class NotificationMarkReadActionData(
    @SerializedName("action")
    val action: String,
    @SerializedName("notificationIds")
    val notificationIds: List<String>?
)
