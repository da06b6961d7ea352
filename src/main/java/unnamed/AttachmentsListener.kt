/*
 * Forwards a list of attachments straight to the fragment's upload-error display when invoked as a
 * one-argument function.
 */
package unnamed

import com.zalnovik.learning.observationChecklist.observationAttachments.ObservationAttachmentBottomSheetFragment

class AttachmentsListener(private val fragment: ObservationAttachmentBottomSheetFragment) :
    Function1<List<AttachFile>, Unit> {
    override fun invoke(listToRemove: List<AttachFile>) {
        fragment.showUploadError(listToRemove)
    }
}
