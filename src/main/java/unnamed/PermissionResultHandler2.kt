/*
 * Handles the Boolean result of a permission request. When granted, it launches the picker's
 * result launcher with its MIME types; when denied, it reports one attachment failed with
 * PERMISSION_ISSUE.
 */
package unnamed

internal class PermissionResultHandler(
    private val pickerLauncher: MediaPicker2,
    private val onFailure: (List<AttachmentState>) -> Unit
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (granted) {
            // If mimeTypes is null, nothing is launched and no failure is reported.
            pickerLauncher.mimeTypes?.let { pickerLauncher.pickerResultLauncher.launch(it) }
        } else {
            onFailure(
                listOf(
                    AttachmentState(
                        failureReason = UploadFailureReason.PERMISSION_ISSUE
                    )
                )
            )
        }
    }
}
