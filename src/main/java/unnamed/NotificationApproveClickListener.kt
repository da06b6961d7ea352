/*
 * Approves a notification on tap when the device is online, passing it with its list position to
 * the callback. When offline, it shows a snackbar instead.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.models.notificationsModel.NotificationListResponse

class NotificationApproveClickListener(
    val position: Int,
    val callback: NotificationActionHandler,
    val holder: NotificationViewHolder,
    val notification: NotificationListResponse.Notification
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = holder.itemBinding.root.context
        if (isNetworkAvailable(context)) {
            callback.invoke(notification, ApprovalAction.APPROVE, position)
        } else {
            // The clicked view is set enabled so it can be tapped again; a null view throws here.
            v!!.isEnabled = true
            val root = holder.itemBinding.root
            showSnackbar(
                R.string.you_re_currently_offline, root
            )
        }
    }

}
