package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs the attachment operation of the fragment's view model on the IO dispatcher,
 * reporting failures through the fragment's error handler.
 */
class AttachmentUploadInvoker(
    private val viewModel: ObservationAttachmentsFragment,
    private val attachments: ObservationAttachments,
) : () -> Unit {

    override fun invoke() {
        val fragment     = viewModel
        val vm           = fragment.viewModel
        val eventsMessenger = MessageSnackbarHandler(fragment)

        // Runs in the view model's scope, so it stops when the view model is cleared. It runs on
        // IO to keep the work off the main thread.
        vm.viewModelScope.launch(Dispatchers.IO) {
            vm.deleteAttachment(attachments, eventsMessenger)
        }
    }
}
