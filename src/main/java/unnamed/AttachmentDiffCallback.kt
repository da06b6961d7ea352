/*
 * Tells a RecyclerView DiffUtil how to compare observation attachments: two entries are the same
 * item when their attachmentId matches.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments

class AttachmentDiffCallback : DiffUtil.ItemCallback<ObservationAttachments>() {
    override fun areContentsTheSame(oldItem: ObservationAttachments, newItem: ObservationAttachments): Boolean {
        // Only the four status fields are compared, so a change in any other field is not seen as
        // new content.
        return oldItem.attachmentSyncStatus == newItem.attachmentSyncStatus &&
                oldItem.attachmentDeleteStatus == newItem.attachmentDeleteStatus &&
                oldItem.attachmentDownloadStatus == newItem.attachmentDownloadStatus &&
                oldItem.attachmentSaveStatus == newItem.attachmentSaveStatus
    }

    override fun areItemsTheSame(oldItem: ObservationAttachments, newItem: ObservationAttachments): Boolean {
        return oldItem.attachmentId == newItem.attachmentId
    }
}
