package com.zalnovik.learning.models.notificationsModel

/**
 * What the notification list is asked for: the user's notifications, optionally of one event
 * type only, [pageSize] at a time.
 */
data class NotificationListRequestData(
    val userId: String,
    val eventType: String? = null,
    val pageSize: Int = 20
)
