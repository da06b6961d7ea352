/*
 * Handles each stage of a mark-as-unread request for the notification at one list position. Every
 * stage hands the fragment a MarkActionResult carrying the matching status and a MarkActionState.
 * Loading and error also change the unread counter, one step each way. The error and loading paths
 * depend on the notification's readActionResource already holding data.
 */
package unnamed

import com.zalnovik.learning.models.UnreadNotificationCount
import com.zalnovik.learning.models.notificationsModel.MarkActionState
import com.zalnovik.learning.models.notificationsModel.NotificationListResponse
import com.zalnovik.learning.notificationCenter.NotificationListFragment
import timber.log.Timber

class MarkUnreadResultHandler(
    private val index: Int,
    private val notification: NotificationListResponse.Notification,
    private val fragment: NotificationListFragment
) : (Resource<Boolean>) -> Unit {
    override fun invoke(resource: Resource<Boolean>) {
        when (resource.status) {
            ResultStatus.SUCCESS -> {
                Timber.v("MARK UN READ SUCCESS FOR $index ${notification.notificationDescription}")
                // On success both state arguments are UNREAD.
                val markActionState = MarkActionState(ReadStatus.UNREAD, ReadStatus.UNREAD)
                fragment.handleMarkResult(
                    MarkActionResult(ResultStatus.SUCCESS, state = markActionState), index
                )
            }

            ResultStatus.ERROR -> {
                Timber.v("MARK UN READ ERROR FOR $index ${notification.notificationDescription}")
                // The original state comes from readActionResource.data, and the !! throws if that
                // data is null.
                val markActionState =
                    MarkActionState(ReadStatus.UNREAD, notification.readActionResource.data!!.originalState)
                fragment.handleMarkResult(
                    MarkActionResult(ResultStatus.ERROR, state = markActionState), index
                )
                // The count is read from unreadNotificationCountLiveData but written to
                // unreadNotificationCount, so 5 unread becomes 4. Nothing is written when the live
                // data has no value or no data.
                fragment.mainActivityViewModel.unreadNotificationCountLiveData.value?.data?.let {
                    fragment.mainActivityViewModel.unreadNotificationCount.value =
                        UnreadNotificationCount(
                            it.unReadCount.minus(1)
                        )
                }
            }

            ResultStatus.LOADING -> {
                val markActionState =
                    MarkActionState(ReadStatus.UNREAD, notification.readActionResource.data!!.originalState)
                fragment.handleMarkResult(
                    MarkActionResult(ResultStatus.LOADING, state = markActionState), index
                )
                // Same read-then-write as the error path, in the other direction: 5 unread becomes
                // 6.
                fragment.mainActivityViewModel.unreadNotificationCountLiveData.value?.data?.let {
                    fragment.mainActivityViewModel.unreadNotificationCount.value =
                        UnreadNotificationCount(
                            it.unReadCount.plus(1)
                        )
                }
                Timber.v("MARK UN READ LOADING FOR $index ${notification.notificationDescription}")
            }
        }
    }
}
