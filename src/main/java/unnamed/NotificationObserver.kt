/*
 * Handles bundles by their event_key, and ignores null bundles and unknown keys. A notification
 * click stores the bundle on the activity and runs DeeplinkHandler. A count update is handled only
 * when userBox holds exactly one entry. A deeplink click is handled only when isDeeplink is true,
 * and may show a wait message.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.Observer
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity

class NotificationObserver(val activity: MainActivity) : Observer<Bundle?> {
    override fun onChanged(bundle: Bundle?) {
        val activity: MainActivity = activity
        if (bundle != null) {
            if (bundle.getString("event_key") == "handle_notification_click") {
                activity.pendingNotificationBundle = bundle
                DeeplinkHandler.process(null)
            } else if (activity.viewModel.loginUtil.userBox.all.size == 1
                && bundle.getString("event_key") == "update_notification_count"
            ) {
                // A missing notification_code reads as -1, so only an explicit 101 sets the unread
                // trigger, sets the GENERIC refresh state and fetches pending approvals.
                val i = bundle.getInt("notification_code", -1)
                DeeplinkHandler.process(null)
                if (i == 101) {
                    activity.viewModel.unreadTrigger.value = true
                    val viewModel = activity.viewModel
                    viewModel.notificationUpdateType.value = NotificationRefreshState.GENERIC
                    val approvalsViewModel = activity.viewModel
                    approvalsViewModel
                        .approvalRepository
                        .fetchPendingApprovals(approvalsViewModel.user)
                        .observe(activity, PendingApprovalsObserver())
                }
            } else if (bundle.getString("event_key") == "handle_deeplink_click") {
                if (bundle.getBoolean("isDeeplink", false)) {
                    activity.pendingDeeplinkBundle = bundle
                    DeeplinkHandler.process(null)
                    // The wait message is shown while content is still loading, or always when
                    // DebugFlags.showWaitMessage is set.
                    if (activity.isLoadingContent()
                        || DebugFlags.showWaitMessage
                    ) {
                        activity.viewModel
                            .systemMessageUtil
                            .showMessage(activity, R.string.deeplink_content_wait_message)
                    }
                }
            }
        }
    }

}
