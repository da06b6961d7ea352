/*
 * Loads attachments for id and reports each stage through attachmentsState on the main dispatcher.
 * It posts loading first, then success with the list, or error with the exception message, which
 * is empty when there is none.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AttachmentViewModel.loadTargets(id: Int) {

    withContext(Dispatchers.Main) { attachmentsState.postValue(Resource.loading(null)) }
    try {
        val attachmentsList = goalRepository.getAttachmentsList(id.toString())
        withContext(Dispatchers.Main) {
            attachmentsState.postValue(Resource.success(attachmentsList))
        }
    } catch (err: Exception) {
        withContext(Dispatchers.Main) {
            attachmentsState.postValue(
                Resource.error(err.message ?: "", null)
            )
        }
    }
}
