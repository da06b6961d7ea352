/*
 * When invoked, deletes the captured attachment through a command built by the view model's
 * factory, and passes each progress update to the shared work-state handler along with the
 * snackbar handler, turning a null message into an empty string.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments

class DeleteAttachmentCoroutine(
    val attachment: ObservationAttachments?,
    val viewModel: ObservationDetailsViewModel,
    val snackbarHandler: MessageSnackbarHandler,
) {
    suspend operator fun invoke() {
        // With a null attachment the call does nothing, and no command is created.
        if (attachment != null) {
            val synchronizer = viewModel.commandFactory.createAttachmentCommand()
            // A failed delete reports its message as the add does (ObservationDetailsViewModel.handleWorkState).
            synchronizer.deleteAttachment(
                observationAttachment = attachment,
                progressChangedCallback = { state, message ->
                    ObservationDetailsViewModel.handleWorkState(state, message.orEmpty(), snackbarHandler)
                },
            )
        }
    }
}
