/*
 * Saves an observation attachment through the owner's repository and, only when the save succeeds
 * and the network is up, queues it for sync with the given element, passing each reported work
 * state to the job callback.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments

class AddAttachmentAction(
    private val attachments: ObservationAttachments?,
    private val owner: ObservationDetailsViewModel,
    private val element: String,
    private val job: (String) -> Unit
) {
    suspend fun execute() {
        // A null attachment skips the repository and counts as failure, so the later `!!` is only
        // reached with a non-null value.
        val isSuccess = attachments?.let { owner.attachmentRepository.addAttachment(it) } ?: false
        if (isSuccess && owner.networkUtilWrapper.isNetworkAvailable()) {
            val actionSynchronizer = owner.commandFactory.createAttachmentCommand()
            // A failed upload or save reports its message (ObservationDetailsViewModel.handleWorkState).
            actionSynchronizer.enqueueAddedAttachment(attachments!!, element) { state, message ->
                ObservationDetailsViewModel.handleWorkState(state, message.orEmpty(), job)
            }
        }
    }
}
