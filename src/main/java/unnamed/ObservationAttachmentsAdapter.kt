/*
 * Shows observation attachments in a diffing list, one row per attachment with owner, file name
 * and up to four status icons. Binding hides every icon, works out indicators from the
 * attachment's sync, save, delete and download statuses, then shows only those. Taps on delete, on
 * the error icon and on the row go to listener classes given this adapter. The delete and row
 * listeners also get the row's current position. The text color and progress tint come from the
 * first value of the color pair.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentDeleteStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentDownloadStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments

class ObservationAttachmentsAdapter(val color: Pair<Int, Int>, val networkUtilWrapper: NetworkUtilWrapper, val systemMessageUtil: DialogLauncher) : ListAdapter<ObservationAttachments, RecyclerView.ViewHolder>(AttachmentDiffCallback()) {
    // A row's delete, open and error (retry) taps: the attachment of the row.
    var attachmentActionListener: ((ObservationAttachments) -> Unit)? = null
    var attachmentDownloadHandler: ((ObservationAttachments) -> Unit)? = null
    var attachmentStatusResolver: ((ObservationAttachments) -> Unit)? = null

    /** A row's attachment, also for the row's delete listener (AttachmentDeleteListener). */
    public override fun getItem(position: Int): ObservationAttachments = super.getItem(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        (holder as ObservationAttachmentViewHolder).apply {
            itemBinding.apply {
                attachmentOwnerName.text = getItem(pos).ownerName
                fileName.setTextColor(color.first)
                fileName.text = getItem(pos).fileName
                uploadProgress.progressTintList = ColorStateList.valueOf(color.first)
                var attachment = getItem(pos)
                // Every icon is hidden first because a recycled holder keeps the visibility left
                // by the row it showed before.
                syncFailed.hide()
                syncPending.hide()
                uploadProgress.hide()
                delete.hide()
                val indicators = mutableListOf<AttachmentIndicator>()
                // Either sync failure, or a failed save, counts as an error.
                if (attachment?.attachmentSyncStatus == AttachmentSyncStatus.SYNC_FAILED || attachment?.attachmentSyncStatus == AttachmentSyncStatus.SYNC_FAILED_PERMANENTLY || attachment?.attachmentSaveStatus == AttachmentSaveStatus.SAVE_FAILED) {
                    indicators.add(AttachmentIndicator.ERROR)
                }
                if (attachment?.attachmentSyncStatus == AttachmentSyncStatus.SYNC_PENDING) {
                    indicators.add(AttachmentIndicator.PENDING_SYNC)
                }
                // A delete in progress and a sync or download in progress both map to the same
                // progress indicator, added at most once.
                if (attachment?.attachmentDeleteStatus == AttachmentDeleteStatus.DELETE_IN_PROGRESS) {
                    indicators.add(AttachmentIndicator.PROGRESS)
                } else if (attachment?.attachmentSyncStatus == AttachmentSyncStatus.SYNC_IN_PROGRESS || attachment?.attachmentDownloadStatus == AttachmentDownloadStatus.DOWNLOAD_IN_PROGRESS) {
                    indicators.add(AttachmentIndicator.PROGRESS)
                }

                // Delete is offered only when no delete, sync or download is in progress and the
                // attachment allows it. For example, a pending-sync attachment with allowDelete
                // true shows both the pending and the delete icon.
                if (attachment?.attachmentDeleteStatus != AttachmentDeleteStatus.DELETE_IN_PROGRESS && (attachment?.attachmentSyncStatus != AttachmentSyncStatus.SYNC_IN_PROGRESS) && (attachment?.attachmentDownloadStatus != AttachmentDownloadStatus.DOWNLOAD_IN_PROGRESS) && attachment?.allowDelete == true) {
                    indicators.add(AttachmentIndicator.DELETE)
                }
                if (indicators.contains(AttachmentIndicator.ERROR)) {
                    syncFailed.show()
                }
                if (indicators.contains(AttachmentIndicator.PENDING_SYNC)) {
                    syncPending.show()
                }
                if (indicators.contains(AttachmentIndicator.DELETE)) {
                    delete.show()
                }
                if (indicators.contains(AttachmentIndicator.PROGRESS)) {
                    uploadProgress.show()
                }
                // Listeners are replaced on every bind; they read the row's position when tapped.
                // Offline, only an attachment not yet on the LMS may be deleted (AttachmentDeleteListener).
                delete.setOnClickListener { v ->
                    val current = holder.adapterPosition
                    // adapterPosition is NO_POSITION when the row was removed or the data is being
                    // updated, so such a tap is dropped.
                    if (current != RecyclerView.NO_POSITION) AttachmentDeleteListener(this@ObservationAttachmentsAdapter, current, holder).onClick(v)
                }
                // This listener gets the holder rather than a position.
                syncFailed.setOnClickListener(AttachmentSyncFailedClickListener(this@ObservationAttachmentsAdapter, holder))
                root.setOnClickListener { v ->
                    val current = holder.adapterPosition
                    if (current != RecyclerView.NO_POSITION) ItemClickListener(this@ObservationAttachmentsAdapter, current).onClick(v)
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated without attaching it to the parent, since RecyclerView adds the row
        // view itself.
        val itemBinding = ItemBinding.inflate(android.view.LayoutInflater.from(parent.context), parent, false)
        return ObservationAttachmentViewHolder(itemBinding)
    }

}
