/*
 * Reacts to a possibly null error by opening the add-URL or upload dialog that matches the event's
 * action id, then hiding loading when offline.
 */
package unnamed

class ErrorStateHandler(
    val event: GenericBottomSheetListCompose,
    val networkMonitor: ScreenSyncRepository,
    val addUrlDialogVisible: androidx.compose.runtime.MutableState<Boolean>,
    val uploadDialogVisible: androidx.compose.runtime.MutableState<Boolean>,
    val loadingVisible: androidx.compose.runtime.MutableState<Boolean>
) : Function1<Throwable?, Unit> {
    override fun invoke(
        error: Throwable?
    ) {
        when (event.actionId) {
            "KEY_ADD_URL" -> addUrlDialogVisible.value = true
            "KEY_UPLOAD_FILE" -> uploadDialogVisible.value = true
        }
        // The error value itself is never read; only connectivity decides whether loading is
        // hidden.
        if (networkMonitor.isOnline().not()) {
            loadingVisible.value = false
        }
    }
}
