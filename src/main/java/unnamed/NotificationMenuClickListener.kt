package unnamed

import android.view.MenuItem
import com.zalnovik.learning.models.notificationsModel.NotificationListResponse

class NotificationMenuClickListener(
    val adapter: NotificationAdapter,
    val notification: NotificationListResponse.Notification,
    val action: NotificationAction,
    val position: Int
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(it: MenuItem): Boolean {
        val n = adapter
        // Only actions mapped to 1, 2 or 3 reach the listener. Other actions do nothing.
        when (NotificationAdapter.WhenMappings.`$EnumSwitchMapping$0`[action.ordinal]) {
            1, 2, 3 -> n.actionListener?.invoke(notification, action, position)
            else -> {}
        }
        // The click is always reported as consumed, even when no listener ran.
        return true
    }
}
