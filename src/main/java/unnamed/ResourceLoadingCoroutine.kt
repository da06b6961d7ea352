/*
 * Shows the error message, or the fallback title when it is null, in a snackbar; because
 * showSnackbar suspends until the snackbar is dismissed, the loading flag and channel state reset
 * only afterwards.
 */
package unnamed

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

class ResourceLoadingCoroutine(
    private val repository: SnackbarHostState,
    private val request: UiState.Error,
    private val fallbackTitle: String,
    private val loadingState: MutableState<Boolean>,
    private val uiHolder: CarousalsViewAllViewModel
) {
    suspend fun invoke() {
        repository.showSnackbar(request.message ?: fallbackTitle)
        loadingState.value = false
        uiHolder.channelsUiState.value = UiState.None
    }
}
