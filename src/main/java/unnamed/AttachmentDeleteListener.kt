/*
 * Handles a tap on an attachment's delete control. When the device is offline and the tapped
 * attachment has no pending or failed sync or save status, it shows a reconnect alert. Otherwise
 * it passes that attachment to the adapter's optional action callback. The attachment is looked up
 * through the holder's adapter position at tap time.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus

class AttachmentDeleteListener(
    val adapter: ObservationAttachmentsAdapter,
    val position: Int,
    val holder: ObservationAttachmentViewHolder
) : View.OnClickListener {
    /**
     * The offline check reads the item at the holder's current adapter position. The action
     * reads the same position.
     */
    override fun onClick(view: View?) {
        // Offline, only attachments that are still pending or failed locally may be acted on
        if (!adapter.networkUtilWrapper.isConnected()
            && adapter.getItem(holder.adapterPosition).attachmentSyncStatus != AttachmentSyncStatus.SYNC_PENDING
            && adapter.getItem(holder.adapterPosition).attachmentSyncStatus != AttachmentSyncStatus.SYNC_FAILED
            && adapter.getItem(holder.adapterPosition).attachmentSyncStatus != AttachmentSyncStatus.SYNC_FAILED_PERMANENTLY
            && adapter.getItem(holder.adapterPosition).attachmentSaveStatus != AttachmentSaveStatus.SAVE_PENDING
            && adapter.getItem(holder.adapterPosition).attachmentSaveStatus != AttachmentSaveStatus.SAVE_FAILED
        ) {
            // This branch only shows the alert and never calls the action callback, so offline
            // deletes of already synced and saved items stop here.
            adapter.systemMessageUtil.showProgress(
                holder.itemBinding.root.context,
                R.string.alert_please_reconnect_to_internet_to_delete_title,
                R.string.alert_please_reconnect_to_internet_to_delete_decsription,
                R.string.alert_ok,
                true
            )
        } else {
            // This runs when online, or when offline for an item that is still pending or failed.
            // A null callback makes the tap do nothing.
            adapter.attachmentActionListener?.invoke(adapter.getItem(holder.adapterPosition))
        }
    }
}
