/*
 * Swipe-to-refresh handler for the notification list. With no network it stops the spinner at
 * once; otherwise it asks the view model to refresh.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovik.learning.notificationCenter.NotificationListFragment

class NotificationRefreshListener(
    private val fragment: NotificationListFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        if (!fragment.checkNetworkOrToast()) {
            fragment.binding!!.swipeRefreshLayout.isRefreshing = false
        } else {
            fragment.viewModel.refresh()
        }
    }
}
