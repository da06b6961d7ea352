package unnamed

import com.zalnovik.learning.models.goals.GoalAttachmentBean
import com.zalnovik.learning.models.goals.SaveAttachmentRequest
import kotlinx.coroutines.flow.FlowCollector

class AttachmentSaveContinuation(private val viewModel: AttachmentViewModel) {
    suspend operator fun invoke(flowCollector: FlowCollector<Resource<*>>) {
        try {
            // Loading is emitted before the request starts, so collectors see it first.
            flowCollector.emit(Resource.loading<Nothing>(null))

            /*Get all files from selected list to attach to the particular goal*/
            val fileIds =
                ArrayList<Long>()
            // Only files whose status is neither UPLOADING nor RETRY are sent. A null selection
            // sends an empty list, and a missing goal id is sent as 0.
            viewModel.selectedFilesState.value?.let { list ->
                for (data in list) {
                    if (data.attachmentStatus != GoalAttachmentBean.AttachmentStatus.UPLOADING && data.attachmentStatus != GoalAttachmentBean.AttachmentStatus.RETRY)
                        // A file uploaded here holds the id the upload answered as its serverId.
                        fileIds.add(data.serverId?.takeIf { it > 0 } ?: data.id)
                }
            }

            /*Making the request to update attachments to that particular goal*/
            val saveAttachmentRequest = SaveAttachmentRequest(fileIds, viewModel.goalIdState.value ?: 0)

            val resource = viewModel.goalRepository.updateAttachment(saveAttachmentRequest)
            flowCollector.emit(resource)
        } catch (exp: Exception) {
            // Any exception becomes an error resource, and a null message becomes an empty string.
            flowCollector.emit(Resource.error<Any>(exp.message ?: "", null))
        }
    }
}
