/*
 * Emits a loading resource and then the repository's upload result for the file. Any exception
 * instead emits an error resource carrying the exception's message, or an empty message if it has
 * none.
 */
package unnamed

import java.io.File

class UploadAttachmentCollector(
    private val viewModel: GoalFormViewModel,
    private val file: File,
    private val fileName: String
) {
    suspend operator fun invoke(collector: FlowCollector2<Resource<UploadAttachmentResponse?>>) {
        try {
            collector.emit(Resource.loading(null))
            collector.emit(viewModel.goalRepository.uploadAttachment(file, fileName))
        } catch (e: Exception) {
            collector.emit(Resource.error(e.message ?: "", null))
        }
    }
}
