/*
 * Supplies the notification center with a paged notification list and sends read-state changes for
 * the current user. A counter flow drives the list. Each new counter value makes flatMapLatest
 * drop the old paging stream and ask the repository for a fresh one. cachedIn shares the paged
 * data across collectors for as long as the view model scope lives. Creating the view model logs a
 * notification-center view event.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.notificationsModel.NotificationListRequestData
import com.zalnovik.learning.models.notificationsModel.NotificationListResponse
import com.zalnovik.learning.models.notificationsModel.NotificationMarkReadActionData
import com.zalnovik.learning.models.notificationsModel.NotificationMarkReadActionResponse
import com.zalnovik.learning.repositories.NotificationListRepository
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

class NotificationListViewModel @Inject constructor(
    val currentUser: User,
    val notificationListRepository: NotificationListRepository,
    appAnalytics: AppAnalytics,
    val networkConnectivityLiveData: NetworkConnectivityLiveData
) : ViewModel() {

    init {
        appAnalytics.logAmplitudeEvent(AppAnalytics.AmplitudeEventType.VIEW_NOTIFICATION_CENTER)
    }

    /**
     * Counts the reloads asked for; each one starts the list again from its first page.
     */
    private val reloads = MutableStateFlow(0)

    /**
     * Built from the current user's id as a string, again on each reload.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val notificationList = reloads.flatMapLatest {
        notificationListRepository.getNotificationList(NotificationListRequestData(currentUser.id.toString()))
    }.cachedIn(viewModelScope)

    fun refresh() {
        // Incrementing always yields a new value; a StateFlow ignores a value equal to its current
        // one, so setting a fixed flag would not restart the list.
        reloads.value += 1
    }

    fun reload() = refresh()

    fun markNotificationReadAction(notification: NotificationListResponse.Notification, actionType: ApprovalAction) : LiveData<Resource<NotificationMarkReadActionResponse>> {
        val data : NotificationMarkReadActionData
        // Mark read and mark unread send just this notification's id; any other action sends
        // mark-all-read with no id list.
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
        // The action is sent under the current user's id as a string, and the caller observes the
        // returned LiveData for its result.
        return notificationListRepository.sendNotificationMarkReadAction(currentUser.id.toString(), data)
    }
}
