package com.zalnovik.learning.models.notificationsModel

import com.google.gson.annotations.SerializedName
import com.zalnovik.learning.models.TrainingType
import unnamed.ReadStatus
import unnamed.Resource

/**
 * One page of the notification center: the notifications, the token of the next page (null on
 * the last page) and the user's unread count at the time of the call.
 */
data class NotificationListResponse(
    @SerializedName("notifications")
    val notifications: List<Notification>? = null,
    @SerializedName("paginationToken")
    val paginationToken: String? = null,
    @SerializedName("unreadCount")
    val unreadCount: Long? = null
) {

    /**
     * One notification. trainingActionForUser lists the actions (Approve, Deny, Defer) the user may
     * still take on the request it is about, while isActionPending.
     */
    data class Notification(
        @SerializedName("notificationId")
        val notificationId: String = "",
        @SerializedName("eventType")
        val eventType: String? = null,
        @SerializedName("title")
        val notificationTitle: String? = null,
        @SerializedName("description")
        val notificationDescription: String? = null,
        @SerializedName("createdDate")
        val createdDateString: String? = null,
        @SerializedName("thumbnailImage")
        val thumbnailImage: String? = null,
        @SerializedName("isRead")
        var isReadState: Boolean = false,
        @SerializedName("isActionPending")
        var isActionPending: Boolean = false,
        @SerializedName("trainingActionForUser")
        val trainingActionForUser: List<String> = emptyList(),
        @SerializedName("loId")
        val loId: String = "",
        @SerializedName("trainingTypeId")
        val trainingTypeId: Long = 0,
        @SerializedName("approvalId")
        val approvalId: String? = null
    ) {
        val trainingType: TrainingType
            get() = TrainingType.entries.firstOrNull { it.value == trainingTypeId } ?: TrainingType.Unknown

        /**
         * The page's unread count, carried by the last notification of a page until the list has
         * passed it on.
         */
        @Transient
        var unreadCount: Long? = null

        /**
         * The state of the last mark-read/unread request for this notification, with the state it
         * had before.
         */
        @Transient
        var readActionResource: Resource<MarkActionState> =
            Resource.success(MarkActionState(ReadStatus.of(isReadState), ReadStatus.of(isReadState)))
    }
}
