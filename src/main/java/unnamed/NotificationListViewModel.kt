package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.notificationsModel.NotificationListRequestData
import com.zalnovik.learning.models.notificationsModel.NotificationListResponse
import com.zalnovik.learning.models.notificationsModel.NotificationMarkReadActionData
import com.zalnovik.learning.models.notificationsModel.NotificationMarkReadActionResponse
import com.zalnovik.learning.repositories.NotificationListRepository
import javax.inject.Inject

class NotificationListViewModel @Inject constructor(
    val currentUser: User,
    val notificationListRepository: NotificationListRepository,
    appAnalytics: AppAnalytics,
    val networkConnectivityLiveData: NetworkConnectivityLiveData
) : CloseableViewModel() {

    /**
     * Runs once per view model instance, so opening the screen logs one view event.
     */
    init {
        appAnalytics.logAmplitudeEvent(AppAnalytics.AmplitudeEventType.VIEW_NOTIFICATION_CENTER)
    }

    /**
     * Built once at construction from the current user's id as a string.
     */
    val notificationList = notificationListRepository.getNotificationList(NotificationListRequestData(currentUser.id.toString())).shareLazily(viewModelCoroutineScope)

    fun markNotificationReadAction(notification: NotificationListResponse.Notification, actionType: ApprovalAction) : ObservableData<Resource2<NotificationMarkReadActionResponse>> {
        val data : NotificationMarkReadActionData
        // MARK_READ and MARK_UNREAD act on this notification only. Any other action marks
        // everything read and sends null ids, so the notification argument is then ignored.
        when (actionType) {
            ApprovalAction.MARK_READ -> {
                data = NotificationMarkReadActionData(ApprovalAction.MARK_READ.value, listOf(notification.notificationId))
            }
            ApprovalAction.MARK_UNREAD -> {
                data = NotificationMarkReadActionData(ApprovalAction.MARK_UNREAD.value, listOf(notification.notificationId))
            }
            else -> {
                data = NotificationMarkReadActionData(ApprovalAction.MARK_ALL_READ.value, null)
            }
        }
        // The caller observes the returned data for the outcome.
        return notificationListRepository.sendNotificationMarkReadAction(currentUser.id.toString(), data)
    }
}
