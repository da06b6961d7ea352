/*
 * Fetches the goal's attachment list from the repository and hands it to SetAttachmentsCoroutine
 * on the main dispatcher; any exception from the fetch or the update is swallowed.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAttachmentsCoroutine(private val viewModel: GoalFormViewModel) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun run() {
        try {
            val attachments = viewModel.goalRepository.getAttachmentsList(viewModel.goalId.toString())
            withContext(Dispatchers.Main) {
                SetAttachmentsCoroutine(viewModel, attachments).run()
            }
        } catch (e: Exception) {
            // failures are ignored
        }
    }
}
