/*
 * Shows each received message through ViewMessages.showMessage on the fragment binding's root
 * view. A null binding throws.
 */
package unnamed

import com.zalnovik.learning.observationChecklist.observationAttachments.ObservationAttachmentBottomSheetFragment

class ShowMessageLambda(val fragment: ObservationAttachmentBottomSheetFragment) : Function1<String, Unit> {
    override operator fun invoke(message: String) {
        ViewMessages.showMessage(fragment.binding!!.root, message)
    }
}
