package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zalnovik.learning.models.notificationsModel.NotificationListResponse

/**
 * Rows are the same notification when their ids match; they look the same when all fields match.
 */
class NotificationDiffCallback : DiffUtil.ItemCallback<NotificationListResponse.Notification>() {
    override fun areItemsTheSame(
        oldItem: NotificationListResponse.Notification,
        newItem: NotificationListResponse.Notification
    ): Boolean = oldItem.notificationId == newItem.notificationId

    override fun areContentsTheSame(
        oldItem: NotificationListResponse.Notification,
        newItem: NotificationListResponse.Notification
    ): Boolean = oldItem == newItem
}
