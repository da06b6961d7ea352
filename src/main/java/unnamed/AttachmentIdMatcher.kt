/*
 * Predicate that is true for any attachment whose attachmentId equals, by ==, the attachmentId of
 * the target passed at construction.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments

class AttachmentIdMatcher(private val target: ObservationAttachments) : (ObservationAttachments) -> Boolean {
    override fun invoke(attachments: ObservationAttachments): Boolean {
        return attachments.attachmentId == target.attachmentId
    }
}
