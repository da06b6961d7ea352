/*
 * Removes attachment records by id, then deletes their stored files one at a time on the IO
 * dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttachmentDeleteJob(
    val repository: ObservationRepositoryImpl,
    val ids: List<Long>
) {
    suspend fun run() {
        // Paths are collected first because the rows are gone after removeByIds.
        repository.getObservationAttachmentBox().get(ids).map { it.attachmentPath }.also {
            repository.getObservationAttachmentBox().removeByIds(ids)
            it.forEach { path ->
                withContext(Dispatchers.IO) { DeleteFileCoroutine(path).run() }
            }
        }
    }
}
