/*
 * On a successful unread-count resource, it stores the count in the home fragment's view model and
 * invalidates the options menu. Error and loading states are ignored.
 */
package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.home.HomeFragment
import com.zalnovik.learning.models.UnreadNotificationCount

class UnreadCountObserver(val fragment: HomeFragment) :
    Observer<Resource<UnreadNotificationCount>> {

    override fun onChanged(resource: Resource<UnreadNotificationCount>) {
        when (resource.status) {
            ResultStatus.SUCCESS -> {
                fragment.viewModel.unreadCount = resource.data
                // With no attached activity, the safe call skips the menu refresh.
                fragment.activity?.invalidateOptionsMenu()
            }
            ResultStatus.ERROR, ResultStatus.LOADING -> {
            }
        }
    }
}
