package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.R
import com.zalnovik.learning.models.UnreadNotificationCount
import com.zalnovik.learning.notificationCenter.NotificationListFragment

class NotificationStateObserver(val fragment: NotificationListFragment) :
    Observer<Resource2> {
    override fun onChanged(it: Resource2) {
        // Every status sets isLoading; only LOADING turns it on.
        when (it.status) {
            Status2.SUCCESS -> {
                fragment.mainActivityViewModel.isLoading.value = false
                // On success the unread count is reset to zero, then the list reloads.
                fragment.mainActivityViewModel.unreadNotificationCount.value = UnreadNotificationCount(0)
                fragment.listViewModel.reload()
            }
            Status2.ERROR -> {
                fragment.mainActivityViewModel.isLoading.value = false
                // The loading flag is cleared before the toast so loading does not stay shown.
                fragment.showShortToast(R.string.login_something_went_wrong)
            }
            Status2.LOADING -> {
                fragment.mainActivityViewModel.isLoading.value = true
            }
        }
    }
}
