/*
 * Handles a click on a notification row for a chosen action at a list position. When offline, only
 * OPEN_DETAIL proceeds. When online, it first marks an unread notification as read, unless the
 * action already changes the read state. It then routes the action to the fragment's detail,
 * approval or read-state method.
 */
package unnamed

import com.zalnovik.learning.commands.ApprovalActionType
import com.zalnovik.learning.models.notificationsModel.NotificationListResponse
import com.zalnovik.learning.notificationCenter.NotificationListFragment
import timber.log.Timber

class NotificationActionHandler(
    val fragment: NotificationListFragment
) : Function3<NotificationListResponse.Notification, ApprovalAction, Int, Unit> {

    override fun invoke(notification: NotificationListResponse.Notification, action: ApprovalAction, position: Int) {
        Timber.v("CLICK ON ${notification.notificationDescription}")

        // When this check fails, nothing below runs except opening the detail.
        if (!checkNetworkOrToast(fragment.requireContext())) {
            // Without a connection only the detail can be opened
            if (action == ApprovalAction.OPEN_DETAIL) {
                fragment.openNotificationDetail(notification)
            }
            return
        }

        // Auto-mark as read if needed
        if (!notification.isReadState
            && action != ApprovalAction.MARK_UNREAD
            && action != ApprovalAction.MARK_READ
        ) {
            fragment.updateReadState(notification, ApprovalAction.MARK_READ, position)
        }

        // Route to corresponding action
        when (action) {
            ApprovalAction.OPEN_DETAIL -> fragment.openNotificationDetail(notification)
            ApprovalAction.APPROVE -> fragment.performApprovalAction(notification, ApprovalActionType.APPROVE, position)
            ApprovalAction.DENY -> fragment.performApprovalAction(notification, ApprovalActionType.DENY, position)
            ApprovalAction.DEFER -> fragment.performApprovalAction(notification, ApprovalActionType.DEFER, position)
            ApprovalAction.MARK_READ -> fragment.updateReadState(notification, ApprovalAction.MARK_READ, position)
            ApprovalAction.MARK_UNREAD -> fragment.updateReadState(notification, ApprovalAction.MARK_UNREAD, position)
            else -> {}
        }
    }
}
