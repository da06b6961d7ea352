package unnamed

/**
 * A file the media picker hands back (LXPDetailFragment.onFilesPicked / showUploadErrors): its name, MIME type,
 * where the copy was saved and its size, or why it could not be taken. Written from its callers.
 */
data class PickedFile(
    val name: String? = null,
    val mimeType: String? = null,
    val dataPath: String? = null,
    val size: Long = 0L,
    val failureReason: UploadFailureReason? = null
)
