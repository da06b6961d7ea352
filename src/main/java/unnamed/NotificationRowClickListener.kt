package unnamed

import android.view.View
import com.zalnovik.learning.models.notificationsModel.NotificationListResponse

class NotificationRowClickListener(
    private val position: Int,
    private val onRowClick: NotificationActionCallback,
    private val host: SkillItemViewHolder,
    private val notification: NotificationListResponse.Notification
) : View.OnClickListener {
    /**
     * Calls the row callback first, then logs a tap event with the training type name, loId and
     * the notification center as parent page.
     */
    override fun onClick(view: View) {
        onRowClick.invoke(notification, NotificationAction.OPEN_DETAIL, position)
        val appAnalytics = host.appAnalytics
        val properties = EventProperties()
        val trainingTypeName = notification.trainingType.name
        val trainingLoId = notification.loId
        properties.put(EventProperties.Key.TRAINING_TYPE_NAME, trainingTypeName)
        properties.put(EventProperties.Key.TRAINING_ID, trainingLoId)
        properties.put(EventProperties.Key.PARENT_PAGE, EventProperties.Page.NOTIFICATION_CENTER.value)
        appAnalytics.logAmplitudeEventWithProperties(
            AppAnalytics.AmplitudeEventType.TAP_NOTIFICATION_ROW,
            properties
        )
    }
}
