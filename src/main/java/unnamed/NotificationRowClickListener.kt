/*
 * Handles a tap on a notification row. It first gives the notification, its position and
 * ApprovalAction.OPEN_DETAIL to the row callback, then logs a tap-notification-row event through
 * the host's appAnalytics.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.models.notificationsModel.NotificationListResponse

class NotificationRowClickListener(
    private val position: Int,
    private val onRowClick: NotificationActionCallback,
    private val host: NotificationViewHolder,
    private val notification: NotificationListResponse.Notification
) : View.OnClickListener {
    override fun onClick(view: View) {
        onRowClick.invoke(notification, ApprovalAction.OPEN_DETAIL, position)
        val appAnalytics = host.appAnalytics
        // The event carries the training type name, the notification's loId, and the notification
        // center screen as the parent page.
        val properties = AmplitudeEventTracker()
        val trainingTypeName = notification.trainingType.name
        val trainingLoId = notification.loId
        properties.putStringProperty(AmplitudeEventTracker.AmplitudeProperty.TRAINING_TYPE_NAME, trainingTypeName)
        properties.putStringProperty(AmplitudeEventTracker.AmplitudeProperty.TRAINING_ID, trainingLoId)
        properties.putStringProperty(AmplitudeEventTracker.AmplitudeProperty.PARENT_PAGE, AmplitudeEventTracker.ScreenName.NOTIFICATION_CENTER.value)
        appAnalytics.logAmplitudeEventWithProperties(
            AppAnalytics.AmplitudeEventType.TAP_NOTIFICATION_ROW,
            properties
        )
    }
}
