package unnamed

import com.zalnovik.learning.home.HomeFragment
import com.zalnovik.learning.models.UnreadNotificationCount

class UnreadCountObserver(val fragment: HomeFragment) :
    ChangeObserver<Resource2<UnreadNotificationCount>> {

    override fun onChanged(resource: Resource2<UnreadNotificationCount>) {
        when (resource.status) {
            ResultStatus2.SUCCESS -> {
                // ERROR and LOADING keep the previous count.
                fragment.viewModel.unreadCount = resource.data
                // Rebuilds the menu so the new count shows. It is skipped when there is no
                // activity.
                fragment.activity?.invalidateOptionsMenu()
            }
            ResultStatus2.ERROR, ResultStatus2.LOADING -> {
            }
        }
    }
}
