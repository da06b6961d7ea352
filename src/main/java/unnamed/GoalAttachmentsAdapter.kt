/*
 * Shows goal attachments in a RecyclerView list, choosing an icon from the display name's
 * extension and showing progress, retry or delete controls according to the upload status. The
 * icon, delete button and progress bar are all colored with the one tint value, and taps are
 * forwarded to AttachmentClickListener with the bound item. Lists are diffed by DiffUtil, with
 * items matched by size and path.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.GoalAttachmentBean

class GoalAttachmentsAdapter(
    private val showDelete: Boolean,
    private val tint: Int,
    private val clickListener: AttachmentClickListener
) :
    ListAdapter<GoalAttachmentBean.FileData, GoalAttachmentsAdapter.AttachmentViewHolder>(
        object : DiffUtil.ItemCallback<GoalAttachmentBean.FileData>() {
            override fun areContentsTheSame(
                oldItem: GoalAttachmentBean.FileData,
                newItem: GoalAttachmentBean.FileData
            ): Boolean =
                oldItem == newItem

            /**
             * Two entries count as the same item when both fileSize and filePath match, so
             * displayName plays no part in identity.
             */
            override fun areItemsTheSame(
                oldItem: GoalAttachmentBean.FileData,
                newItem: GoalAttachmentBean.FileData
            ): Boolean =
                oldItem.fileSize == newItem.fileSize && oldItem.filePath == newItem.filePath
        }
    ) {

    // Extensions are matched case-sensitively against lowercase entries, so "PHOTO.JPG" gets the
    // generic file icon.
    private val imageExtensions = hashSetOf("bmp", "gif", "jpg", "jpeg", "jpe", "png")
    private val videoExtensions = hashSetOf("avi", "mov")

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val model = getItem(position)
        holder.binding.fileName = model.displayName

        when {
            // substringAfterLast returns the whole name when there is no dot, and a null name
            // becomes empty, which matches neither set and falls through to the file icon.
            imageExtensions.contains(model.displayName.orEmpty().substringAfterLast('.')) -> holder.binding.icon.setImageResource(
                R.drawable.ic_attachment_image
            )
            videoExtensions.contains(model.displayName.orEmpty().substringAfterLast('.')) -> holder.binding.icon.setImageResource(
                R.drawable.ic_attachment_video
            )
            else -> holder.binding.icon.setImageResource(R.drawable.ic_attachment_file)
        }

        holder.binding.icon.setColorFilter(tint)
        holder.binding.imageViewDelete.setColorFilter(tint)
        holder.binding.uploadProgressBar.setIndicatorColor(tint)

        // The progress bar is used as a plain View so the view extensions apply, not its own show/hide.
        when (model.attachmentStatus) {
            // Each branch sets all three controls because recycled holders keep the visibility
            // left by their previous item.
            GoalAttachmentBean.AttachmentStatus.UPLOADED -> {
                (holder.binding.uploadProgressBar as View).hide()
                holder.binding.imageViewRetry.hide()
                // Uploaded items show delete only if the adapter was built with showDelete.
                holder.binding.imageViewDelete.setVisible(showDelete)
            }
            GoalAttachmentBean.AttachmentStatus.UPLOADING -> {
                holder.binding.imageViewRetry.hide()
                holder.binding.imageViewDelete.hide()
                (holder.binding.uploadProgressBar as View).show()
            }
            GoalAttachmentBean.AttachmentStatus.RETRY -> {
                (holder.binding.uploadProgressBar as View).hide()
                holder.binding.imageViewDelete.hide()
                holder.binding.imageViewRetry.show()
            }
            else -> {
                (holder.binding.uploadProgressBar as View).hide()
                holder.binding.imageViewRetry.hide()
                // Any other status is handled like UPLOADED.
                holder.binding.imageViewDelete.setVisible(showDelete)
            }
        }

        holder.binding.size = NumberUtils.formatFileSize(model.fileSize)

        // The listeners capture this bind's model, so each rebind replaces them with ones for the
        // new item.
        holder.binding.itemContainer.setOnClickListener { clickListener.onOpen(model) }
        holder.binding.imageViewDelete.setOnClickListener { clickListener.onDelete(model) }
        holder.binding.imageViewRetry.setOnClickListener { clickListener.onRetry(model) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val itemBinding = ItemGoalAttachmentCellBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AttachmentViewHolder(itemBinding)
    }

    // Callbacks for opening a row, deleting it, or retrying a failed upload; each receives the
    // row's FileData.
    interface AttachmentClickListener {
        fun onOpen(file: GoalAttachmentBean.FileData)
        fun onDelete(file: GoalAttachmentBean.FileData)
        fun onRetry(file: GoalAttachmentBean.FileData)
    }

    class AttachmentViewHolder(val binding: ItemGoalAttachmentCellBinding) :
        RecyclerView.ViewHolder(binding.root)
}
