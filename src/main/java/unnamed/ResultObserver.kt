package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.lxp.home.HomeLXPFragment
import com.zalnovik.learning.models.UnreadNotificationCount

/**
 * Hands the unread notification count of the activity view model to the home feed's badge.
 */
class ResultObserver<T>(private val fragment: HomeLXPFragment) : Observer<Resource<UnreadNotificationCount>> {
    override fun onChanged(value: Resource<UnreadNotificationCount>) {
        // Only a successful result changes the badge; a failed fetch keeps the last count.
        if (value.status == ResultStatus.SUCCESS) {
            fragment.homeViewModel.unreadCount = value.data
        }
    }
}
