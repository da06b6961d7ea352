/*
 * Starts an attachment sync for the given observation attachments in the fragment's view model
 * scope on the IO dispatcher. The uploading text and the error action are built first on the
 * calling thread.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class UploadAttachmentsAction(
    private val fragment: ObservationAttachmentsFragment,
    private val attachments: ObservationAttachments,
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            val queue = viewModel
            // Reading a string resource needs the fragment to be attached to a context.
            val localeValue = getString(R.string.uploading)

            val onError = FragmentAction(fragment, 0)

            queue.viewModelScope.launch(Dispatchers.IO) {
                AttachmentSyncCoroutine(queue, attachments, localeValue, onError)()
            }
        }
    }
}
