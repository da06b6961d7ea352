/*
 * Function object that passes each list of strings it receives to the attachment bottom sheet's
 * upload-error display.
 */
package unnamed

import com.zalnovik.learning.observationChecklist.observationAttachments.ObservationAttachmentBottomSheetFragment

class AttachmentListListener(private val fragment: ObservationAttachmentBottomSheetFragment) :
    (List<String>) -> Unit {

    override fun invoke(it: List<String>) {
        fragment.showUploadError(it)
    }

}
