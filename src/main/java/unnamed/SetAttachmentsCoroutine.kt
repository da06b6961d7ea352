/*
 * Stores the bean's items as a set in the view model, or null if absent.
 */
package unnamed

import com.zalnovik.learning.models.goals.GoalAttachmentBean

class SetAttachmentsCoroutine(
    private val viewModel: GoalFormViewModel,
    private val bean: GoalAttachmentBean?,
) {
    fun run() {
        viewModel.attachmentFiles.value = bean?.items?.toSet()
    }
}
