package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttachmentDeleteJob(
    val repository: ObservationRepositoryImpl,
    val ids: List<Long>
) {
    suspend fun run() {
        // Paths are read first, because removing the rows would lose them.
        repository.observationAttachmentBox.get(ids).map { it.attachmentPath }.also {
            repository.observationAttachmentBox.removeByIds(ids)
            // Files are deleted one at a time on IO.
            it.forEach { path ->
                withContext(Dispatchers.IO, DeleteFileCoroutine(path, null))
            }
        }
    }
}
