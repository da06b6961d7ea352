/*
 * Mirrors the status of the notification mark-read request into the activity view model. Loading
 * shows the spinner, success hides it, and an error hides it and shows a toast.
 */
package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.R
import com.zalnovik.learning.models.UnreadNotificationCount
import com.zalnovik.learning.models.notificationsModel.NotificationMarkReadActionResponse
import com.zalnovik.learning.notificationCenter.NotificationListFragment

class NotificationStateObserver(val fragment: NotificationListFragment) :
    Observer<Resource<NotificationMarkReadActionResponse>> {
    override fun onChanged(it: Resource<NotificationMarkReadActionResponse>) {
        when (it.status) {
            ResultStatus.SUCCESS -> {
                fragment.mainActivityViewModel.showLoading.value = false
                // On success, the unread badge resets to zero and the list reloads to show the new
                // read state.
                fragment.mainActivityViewModel.unreadNotificationCount.value = UnreadNotificationCount(0)
                fragment.listViewModel.reload()
            }
            ResultStatus.ERROR -> {
                fragment.mainActivityViewModel.showLoading.value = false
                fragment.showShortToast(R.string.login_something_went_wrong)
            }
            ResultStatus.LOADING -> {
                fragment.mainActivityViewModel.showLoading.value = true
            }
        }
    }
}
