/*
 * Shows a confirmation dialog before an attachment is deleted from the attachments fragment, using
 * the fragment's context and string resources.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments

class DeleteAttachmentHandler(
    val fragment: ObservationAttachmentsFragment
) : Function1<ObservationAttachments, Unit> {

    override fun invoke(data: ObservationAttachments) {
        // Confirming runs AttachmentUploadInvoker for this attachment, and cancelling does
        // nothing.
        fragment.viewModel.systemMessageUtil.createDialog(
            fragment.requireContext(),
            R.string.delete_attachment,
            R.string.are_you_sure_you_want_to_delete_this_attachment_this_action_cannot_be_undone,
            R.string.delete_action,
            R.string.cancel,
            AttachmentUploadInvoker(fragment, data),
            {},
            true
        )
    }
}
