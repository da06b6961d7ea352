/*
 * Reacts to notification update signals for the notification list. NONE hides the new-notification
 * button. Any other mode acts only when neither the progress bar nor pull-to-refresh is active.
 */
package unnamed

import timber.log.Timber

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.zalnovik.learning.notificationCenter.NotificationListFragment

class NotificationUpdateObserver(
    private val fragment: NotificationListFragment,
) : Observer<ApprovalMode> {

    override fun onChanged(triggeredByStatusUpdate: ApprovalMode) {
        Timber.v("notificationUpdatesObserver - to trigger update by new NOTIFICATION")
        when {
            triggeredByStatusUpdate == ApprovalMode.NONE -> {
                fragment.binding.newNotificationButton.hide()
            }

            else -> {
                this.let {
                    Timber.v("notificationUpdatesObserver - RETURN")
                    val b = fragment.binding
                    if (b.notificationProgressBar.isVisible.or(b.swipeRefreshLayout.isRefreshing) == false) {
                        // An empty list or an approval-triggered update reloads through the view
                        // model. Otherwise the button is shown only while the list view is
                        // visible.
                        if (b.NotificationEmptyState.isVisible
                                .or(triggeredByStatusUpdate == ApprovalMode.TRIGGERED_BY_APPROVAL)
                        ) {
                            fragment.viewModel.refresh()
                        } else if (!fragment.binding.NotificationListState.isVisible) {
                            b.newNotificationButton.hide()
                        } else {
                            b.newNotificationButton.show()
                        }
                    }
                }
            }
        }
    }
}
