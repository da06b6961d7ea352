/*
 * Shows an error snackbar titled by the error message, or the fallback title when it is null, then
 * clears loading and resets the users state to None.
 */
package unnamed

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

class LoadingStateCoroutine(
    val source: SnackbarHostState,
    val request: UiState.Error,
    val fallbackTitle: String,
    val loadingState: MutableState<Boolean>,
    val uiState: CarousalsViewAllViewModel
) {
    suspend fun run() {
        val title = request.message ?: fallbackTitle
        // Suspends until the snackbar is dismissed, so the two resets below wait for it.
        source.showSnackbar(title)
        loadingState.value = false
        uiState.usersUiState.value = UiState.None
    }
}
