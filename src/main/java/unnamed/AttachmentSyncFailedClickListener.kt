/*
 * Hands the clicked row's item, found by the holder's current binding position, to the adapter's
 * optional status resolver.
 */
package unnamed

import android.view.View

class AttachmentSyncFailedClickListener(
    private val adapter: ObservationAttachmentsAdapter,
    private val holder: ObservationAttachmentViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.attachmentStatusResolver?.invoke(adapter.getItem(holder.bindingAdapterPosition))
    }
}
