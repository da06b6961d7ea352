package unnamed

import java.io.File

/**
 * A file the media picker hands back (GoalAttachmentsFragment.handlePickedFiles / showPickerError): the copied file
 * with its MIME type, or why it could not be taken. Written from its callers.
 */
data class AttachmentState(
    val file: File? = null,
    val mimeType: String? = null,
    val failureReason: UploadFailureReason? = null
)
