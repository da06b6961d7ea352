package unnamed

import android.view.MenuItem
import com.zalnovik.learning.models.notificationsModel.NotificationListResponse

class NotificationMenuClickListener(
    val adapter: MenuActionHandler,
    val item: NotificationListResponse.Notification,
    val action: ApprovalAction,
    val adapterPosition: Int
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(it: MenuItem): Boolean {
        val n = adapter
        // Only the menu's own actions (read, unread, defer) reach the listener. Other actions do
        // nothing.
        when (action) {
            ApprovalAction.MARK_READ, ApprovalAction.MARK_UNREAD, ApprovalAction.DEFER -> n.actionListener?.invoke(item, action, adapterPosition)
            else -> {}
        }
        // The click is always reported as consumed, even when no listener ran.
        return true
    }
}
