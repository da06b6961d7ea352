/*
 * Error callback that sets the add-URL or upload-file Compose flag to true according to the
 * event's actionId, leaving both untouched for any other id. It also sets onlineState to false
 * when the repository reports no connection; it never sets that flag back to true.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.Unit

class UploadErrorHandler(
    val event: GenericBottomSheetListCompose,
    val connectivity: ScreenSyncRepository,
    val addUrlState: MutableState<Boolean>,
    val uploadFileState: MutableState<Boolean>,
    val onlineState: MutableState<Boolean>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        when (event.actionId) {
            "KEY_ADD_URL" -> {
                addUrlState.value = true
            }

            "KEY_UPLOAD_FILE" -> {
                uploadFileState.value = true
            }
        }
        if (!connectivity.isConnected()) {
            onlineState.value = false
        }
    }

}
