/*
 * Uploads a goal attachment inside a LiveData builder. It emits a loading state, then the
 * repository's response, or an error built from the thrown exception's message (empty if the
 * message is null).
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import com.zalnovik.learning.models.goals.GoalAttachmentResponse
import java.io.File

class GoalAttachmentUpload(
    private val viewModel: AttachmentViewModel,
    private val file: File,
    private val attachmentName: String
) {

    suspend fun upload(collector: LiveDataScope<Resource<GoalAttachmentResponse>>) {
        try {
            collector.emit(Resource.loading())
            val response = viewModel.goalRepository.uploadAttachment(file, attachmentName)
            collector.emit(response)
        } catch (e: Exception) {
            collector.emit(Resource.error(e.message ?: ""))
        }
    }

}
