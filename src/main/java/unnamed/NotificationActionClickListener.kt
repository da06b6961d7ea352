package unnamed

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.models.notificationsModel.NotificationListResponse

public final class NotificationActionClickListener(
    val position: Int,
    val onAction: NotificationActionHandler,
    val holder: NotificationViewHolder,
    val notification: NotificationListResponse.Notification
) : View.OnClickListener {

    public override fun onClick(v: View?) {
        val itemBinding = holder.itemBinding
        val context = itemBinding.root.getContext()
        // When online, the notification and its adapter position are passed on as a DENY action,
        // and the view stays enabled.
        if (isNetworkAvailable(context)) {
            onAction.invoke(
                notification,
                ApprovalAction.DENY,
                Integer.valueOf(position)
            )
            return
        }

        // When offline, the clicked view is reset to enabled and the offline message is shown; v!!
        // throws if no view was passed.
        v!!.isEnabled = true
        showSnackbar(
            R.string.you_re_currently_offline,
            itemBinding.root
        )
    }
}
